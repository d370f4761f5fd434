/*
 * Declares the callbacks a main screen implements to get system settings, a login result and user
 * info, each as the matching bean.
 */
package uni.hyRecovery.iview

import uni.hyRecovery.base.IBaseView
import uni.hyRecovery.bean.LoginBean
import uni.hyRecovery.bean.SystemSettingBean
import uni.hyRecovery.bean.UserInfoBean

/**
 * 首页
 *
 */
interface IMainView : IBaseView {
    fun getSysSettingSuccess(bean: SystemSettingBean)
    fun loginSuccess(loginBean: LoginBean)
    fun getUserInfo(userInfoBean: UserInfoBean)
}
