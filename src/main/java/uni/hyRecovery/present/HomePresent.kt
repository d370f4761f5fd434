/*
 * Presenter for the home screen: it fills the banner, the recycle-kind list and the news from
 * MainModel. Each code-0 response goes to its own view callback, and any other code's message goes
 * to getError.
 */
package uni.hyRecovery.present

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import uni.hyRecovery.base.BasePresenter
import uni.hyRecovery.http.customError
import uni.hyRecovery.iview.IHomeView
import uni.hyRecovery.model.MainModel
import uni.hyRecovery.util.MyConstants
import uni.hyRecovery.util.transform

class HomePresent(val owner: LifecycleOwner, val context: Context) :
    BasePresenter<IHomeView>(){

    /**
     * Starts three independent requests that do not wait on each other, so results can arrive in
     * any order and the view may receive up to three getError calls.
     */
    fun startGetData(){
        getBanner()
        getRecycleKind()
        getNews()
    }

    private fun getNews() {
        MainModel.getNews(context).transform(owner)
            .subscribe({
                if (it.code == 0){
                    mRootView.getNewsSuccess(it)
                }else{
                    mRootView.getError(it.msg)
                }
            }, customError)
    }

    private fun getRecycleKind() {
        MainModel.getRecycleKind(context).transform(owner)
            .subscribe({
                if (it.code == 0){
                    mRootView.getRecycleKindSuccess(it)
                }else{
                    mRootView.getError(it.msg)
                }
            }, customError)
    }

    private fun getBanner() {
        // The banner request is scoped by MyConstants.HOME_BANNER.
        MainModel.getHomeBanner(context,MyConstants.HOME_BANNER).transform(owner)
            .subscribe({
                if (it.code == 0){
                    mRootView.getBannerSuccess(it)
                }else{
                    mRootView.getError(it.msg)
                }
            }, customError)
    }

}
