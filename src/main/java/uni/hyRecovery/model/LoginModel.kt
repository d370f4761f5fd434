/*
 * Builds the requests for login, registration, the user profile, SMS codes and system settings.
 * Each method puts its arguments into HttpParams and returns the typed Observable from postHttp,
 * leaving subscribing to the caller. Login and register also read vid from the user_data
 * preferences at call time and send it with the credentials. So a value must already be stored
 * there for it to reach the server.
 */
package uni.hyRecovery.model

import android.content.Context

import com.lzy.okgo.model.HttpParams

import io.reactivex.Observable

import uni.hyRecovery.bean.LoginBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.RegisterBean
import uni.hyRecovery.bean.SystemSettingBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.http.postHttp
import uni.hyRecovery.utilcode.util.SPUtils

/**
 * 登录注册的model
 *
 */
object LoginModel {

    /**登录
     *
     * @param userName 账号
     * @param passWord 密码
     */
    fun login(context: Context, userName: String, passWord: String): Observable<LoginBean> {
        val params = HttpParams()
        params.put("uname", userName)
        // The password goes out as upwd1, the same key register uses for its first password field.
        params.put("upwd1", passWord)
        // Read on each call rather than cached, so a vid saved later is still picked up.
        params.put("vid", SPUtils.getInstance("user_data").getString("vid"))
        return postHttp(
            context,
            "https://api.recovery.example/api/user/login",
            params,
            LoginBean::class.java
        )
    }

    /**获取用户信息
     *
     */
    fun getUserInfo(context: Context): Observable<UserInfoBean> {
        // Sends no parameters, and its UserInfoBean matches what ILoginView and IMainView
        // callbacks take.
        return postHttp(
            context,
            "https://api.recovery.example/api/user/info",
            null,
            UserInfoBean::class.java
        )
    }

    /**修改个人信息
     *
     * @param face 头像
     * @param nick 昵称
     * @param sexy 称呼
     * @param birthday 生日
     */
    fun updateUserInfo(
        context: Context,
        face: String,
        nick: String,
        sexy: Int,
        birthday: String
    ): Observable<UserInfoBean> {
        // All four fields are always sent, so a caller cannot send only the one that changed. The
        // response is a UserInfoBean, not an OperationBean.
        val params = HttpParams()
        params.put("face", face)
        params.put("nick", nick)
        params.put("sexy", sexy)
        params.put("birthday", birthday)
        return postHttp(
            context,
            "https://api.recovery.example/api/user/edit",
            params,
            UserInfoBean::class.java
        )
    }

    /**注册
     *
     * @param nickName 昵称
     * @param upwd1 密码1
     * @param upwd2 密码2
     * @param uname 用户名
     * @param code 验证码
     */
    fun register(
        context: Context,
        nickName: String,
        upwd1: String,
        upwd2: String,
        uname: String,
        code: String
    ): Observable<RegisterBean> {
        // Both password entries are sent as given, and nothing here checks that upwd1 equals
        // upwd2.
        val params = HttpParams()
        params.put("nick", nickName)
        params.put("uname", uname)
        params.put("upwd1", upwd1)
        params.put("upwd2", upwd2)
        params.put("code", code)
        // Same stored vid as login, read at call time.
        params.put("vid", SPUtils.getInstance("user_data").getString("vid"))
        return postHttp(
            context,
            "https://api.recovery.example/api/user/reg",
            params,
            RegisterBean::class.java
        )
    }

    /**获取短信验证码
     *
     * @param mobile 电话号码
     * @param type 验证码用途
     */
    fun getCheckCode(
        context: Context,
        mobile: String,
        type: String
    ): Observable<OperationBean> {
        // type is a free string naming the code's purpose, and every SMS code in these models
        // comes from this one endpoint. The code the user receives is what register, findPwd and
        // modifyPhoneNum later send as code.
        val params = HttpParams()
        params.put("mobile", mobile)
        params.put("type", type)
        return postHttp(
            context,
            "https://api.recovery.example/api/sms/code",
            params,
            OperationBean::class.java
        )
    }

    /**获取系统配置信息
     *
     */
    fun getSysSetting(context: Context): Observable<SystemSettingBean> {
        // Takes no parameters, and the SystemSettingBean is what IMainView's getSysSettingSuccess
        // receives.
        return postHttp(
            context,
            "https://api.recovery.example/api/index/sys",
            null,
            SystemSettingBean::class.java
        )
    }
}
