/*
 * Requests login, the current user's data and the system settings through LoginModel. Each stream
 * passes through transform(owner), and results go to the attached IMainView while stream errors go
 * to customError.
 */
package uni.hyRecovery.present

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import uni.hyRecovery.base.BasePresenter
import uni.hyRecovery.http.customError
import uni.hyRecovery.iview.IMainView
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.util.transform

/**
 * 功能：主要数据获取
 */
class MainPresent(val owner: LifecycleOwner, val context: Context) : BasePresenter<IMainView>() {

    /**
     * A response code of 0 counts as success; any other code hands the server's msg to getError
     * instead.
     */
    fun login(userName: String, password: String) {
        LoginModel.login(context, userName, password)
                .transform(owner)
                .subscribe({ bean ->
                    if (bean.code == 0) {
                        mRootView.loginSuccess(bean)
                    }else{
                        mRootView.getError(bean.msg)
                    }
                }, customError)
    }

    fun getUserInfo() {
        // Unlike login and getSystemSetting, the result reaches the view without any check of its
        // code.
        LoginModel.getUserInfo(context)
                .transform(owner)
                .subscribe({ bean ->
                    mRootView.getUserInfo(bean)
                }, customError)
    }

    fun getSystemSetting(){
        LoginModel.getSysSetting(context)
            .transform(owner)
            .subscribe({ bean ->
                if (bean.code == 0){
                    mRootView.getSysSettingSuccess(bean)
                }else{
                    mRootView.getError(bean.msg)
                }
            }, customError)
    }


}
