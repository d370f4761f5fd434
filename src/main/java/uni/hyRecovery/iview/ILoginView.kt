/*
 * Declares login-screen callbacks: account login and user-info results arrive as beans, while the
 * two WeChat callbacks get raw strings.
 */
package uni.hyRecovery.iview

import uni.hyRecovery.base.IBaseView
import uni.hyRecovery.bean.LoginBean
import uni.hyRecovery.bean.UserInfoBean

/**
 * 登录页面
 *
 */
interface ILoginView : IBaseView {
    fun loginSuccess(loginBean: LoginBean)
    fun getUserInfoSuccess(userInfoBean: UserInfoBean)
    fun wechatLoginInfo(info: String)
    fun wechatUserInfo(info: String)
}
