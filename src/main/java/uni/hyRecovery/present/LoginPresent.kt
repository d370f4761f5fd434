/*
 * Presenter for sign-in by account and password or by WeChat. Password login and user-info loading
 * go through LoginModel and check for code 0. The WeChat path first exchanges an authorization
 * code at WeChat's OAuth endpoint and hands the raw JSON to the view. It then fetches the profile
 * with the access_token and openid from that reply, and finally posts the profile to the backend.
 * wechatLoginCode instead sends the code straight to the backend, and both backend WeChat calls
 * pass any LoginBean to loginSuccess without checking its code.
 */
package uni.hyRecovery.present

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uni.hyRecovery.base.BasePresenter
import uni.hyRecovery.bean.LoginBean
import uni.hyRecovery.bean.WechatLoginBean
import uni.hyRecovery.bean.WechatUserInfoBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.postHttp
import uni.hyRecovery.iview.ILoginView
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.util.transform

class LoginPresent(val owner: LifecycleOwner, val context: Context) : BasePresenter<ILoginView>() {
    /**
     * Log tag used by every Log.d call in this presenter.
     */
    val TAG = "LoginPresent"

    fun login(userName: String,password: String){
        LoginModel.login(context,userName,password).transform(owner)
            .subscribe({
                if (it.code == 0){
                    mRootView.loginSuccess(it)
                }else{
                    mRootView.getError(it.msg)
                }

            },customError)
    }

    fun getUserInfo(){
        LoginModel.getUserInfo(context).transform(owner)
            .subscribe({
                if (it.code == 0){
                    mRootView.getUserInfoSuccess(it)
                }else{
                    mRootView.getError(it.msg)
                }
            }, customError)
    }

    /**
     * code is the one-time authorization code and goes into the query with
     * grant_type=authorization_code. A missing body reaches the view as an empty string, so the
     * view must handle "" as well as the JSON reply.
     */
    fun getWxInfo(code: String){
        OkGo.get<String>("https://api.weixin.qq.com/sns/oauth2/access_token" +
                    "?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET" +
                    "&code=${code}&grant_type=authorization_code")
            .converter(StringConvert())
            .execute(object : StringCallback(){
                override fun onSuccess(response: Response<String>?) {
                    // The body carries access tokens, so only its length is logged
                    Log.d(TAG,"response------"+(response?.body()?.length ?: 0))
                    mRootView.wechatLoginInfo(response?.body() ?: "" )
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    // Failures here and in getWechatUserInfo report the same fixed message, so the
                    // view cannot tell which WeChat step failed.
                    mRootView.getError("微信登录失败")
                }
            })
    }

    /**
     * Only access_token and openid are read from the bean, and the reply reaches the view as a raw
     * string, which is empty when there is no body.
     */
    fun getWechatUserInfo(bean: WechatLoginBean) {
        OkGo.get<String>("https://api.weixin.qq.com/sns/userinfo?access_token=${bean.access_token}" +
                    "&openid=${bean.openid}")
            .converter(StringConvert())
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    Log.d(TAG, "getWechatUserInfo------" + response?.body())
                    mRootView.wechatUserInfo(response?.body() ?: "")
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    mRootView.getError("微信登录失败")
                }
            })
    }

    fun wechatLogin(userInfoBean: WechatUserInfoBean) {
        val dataPar = hashMapOf(
            "headimgurl" to userInfoBean.headimgurl,
            "nickname" to userInfoBean.nickname,
            "sex" to userInfoBean.sex.toString()
        )
        Log.d(TAG, "dataPar-----${dataPar}")
        val params = HttpParams()
        params.put("type", "android")
        params.put("openid", userInfoBean.openid)
        params.put("unionid", userInfoBean.unionid)
        // data is a JSON array holding one object built from a HashMap, so key order is not fixed,
        // e.g. [{"nickname":"a","sex":"1","headimgurl":"x"}], and sex is sent as text.
        params.put("data", Gson().toJson(arrayListOf(dataPar)))
        Log.d(TAG, "params-----${params}")
        // postHttp runs on the io scheduler and its result is observed on the Android main thread,
        // because the callback touches the view.
        postHttp("https://api.app-backend.example/api/wx/login", params, LoginBean::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView.loginSuccess(it)
                Log.d(TAG,"LOGIN------"+it)
            },customError)
    }

    /**
     * Sends only the authorization code and skips both WeChat requests above.
     */
    fun wechatLoginCode(code: String){
        val params = HttpParams()
        params.put("code",code)
        postHttp("https://api.app-backend.example/api/wx/login_code", params, LoginBean::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView.loginSuccess(it)
                Log.d(TAG,"LOGIN------"+it)
            },customError)
    }

}
