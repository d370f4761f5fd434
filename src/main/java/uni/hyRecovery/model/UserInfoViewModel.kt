/*
 * Holds the user profile and the payment code as LiveData. Each getter starts a request on the io
 * scheduler and sets the parsed bean on the main thread. The two calls are independent and can run
 * in any order, and repeating a call overwrites the previous value.
 */
package uni.hyRecovery.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uni.hyRecovery.bean.PayCodeBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp

/**
 * Only successful responses update the LiveData. Failures go to customError, so observers keep
 * the last value.
 */
class UserInfoViewModel : ViewModel() {
    var userInfoBean = MutableLiveData<UserInfoBean>()
    var payCodeResult = MutableLiveData<PayCodeBean>()
    fun getUserInfo() {
        // The response is stored without checking its code, unlike ShopStoreModel's category list.
        getHttp("https://api.app.example/api/user/info", null, UserInfoBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t -> userInfoBean.value = t }, customError)
    }

    fun getPayCode() {
        getHttp("https://api.app.example/api/user/payment_code", null, PayCodeBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t -> payCodeResult.value = t }, customError)

    }
}
