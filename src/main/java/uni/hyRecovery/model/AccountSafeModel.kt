/*
 * Builds the account-security requests: changing the phone number, changing the login or pay
 * password, unregistering, recovering a password and logging out. Each method packs its arguments
 * into HttpParams and returns the Observable from postHttp, parsed as OperationBean, and leaves
 * subscribing and threading to the caller. The object holds no state, so the calls can be made in
 * any order.
 */
package uni.hyRecovery.model

import android.content.Context
import android.text.TextUtils

import com.lzy.okgo.model.HttpParams

import io.reactivex.Observable

import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.http.postHttp

/**
 * 账户安全的model
 *
 */
object AccountSafeModel {

    /**修改手机号
     *
     * @param upwd 密码
     */
    fun modifyPhoneNum(context: Context, upwd: String, mobile: String, code: String): Observable<OperationBean> {
        // The password is sent together with the new mobile number and the SMS code, and all three
        // are always included.
        val params = HttpParams()
        params.put("upwd", upwd)
        params.put("mobile", mobile)
        params.put("code", code)
        return postHttp(
            context,
            "https://api.recovery.example/api/user/phone_change",
            params,
            OperationBean::class.java
        )
    }

    /**修改登录密码/支付密码
     *
     * @param upwd_old 旧密码，为空时不上传
     * @param upwd_new 新密码
     * @param type 操作类型
     */
    fun modifyPassWord(
        context: Context,
        upwd_old: String,
        upwd_new: String,
        type: Int = 0
    ): Observable<OperationBean> {
        val params = HttpParams()
        // An empty old password is left out of the request, not sent as a blank value. So a caller
        // with no old password passes an empty string.
        if (!TextUtils.isEmpty(upwd_old)) {
            params.put("upwd_old", upwd_old)
        }
        params.put("upwd_new", upwd_new)
        // type defaults to 0 when omitted, and unlike upwd_old it is always sent.
        params.put("type", type)
        return postHttp(
            context,
            "https://api.recovery.example/api/user/upwd",
            params,
            OperationBean::class.java
        )
    }

    /**注销用户
     *
     */
    fun unRegister(context: Context, upwd: String): Observable<OperationBean> {
        // Unregistering needs only the password, sent under upwd as in modifyPhoneNum.
        val params = HttpParams()
        params.put("upwd", upwd)
        return postHttp(
            context,
            "https://api.recovery.example/api/user/unreg",
            params,
            OperationBean::class.java
        )
    }

    /**找回密码
     *
     * @param uname 用户名
     * @param upwd  密码
     * @param code 验证码
     * @param type 操作类型
     */
    fun findPwd(
        context: Context,
        uname: String,
        upwd: String,
        code: String,
        type: Int = 0
    ): Observable<OperationBean> {
        // All four fields are always sent, so an empty string reaches the server as an empty
        // value. type defaults to 0, as in modifyPassWord.
        val params = HttpParams()
        params.put("uname", uname)
        params.put("upwd", upwd)
        params.put("code", code)
        params.put("type", type)
        return postHttp(
            context,
            "https://api.recovery.example/api/user/findupwd",
            params,
            OperationBean::class.java
        )
    }

    /**退出登录
     *
     */
    fun logout(context: Context): Observable<OperationBean> {
        return postHttp(
            context,
            "https://api.recovery.example/api/user/logout",
            null,
            OperationBean::class.java
        )
    }
}
