package uni.hyRecovery.util

import uni.hyRecovery.bean.UserInfoBean

object UserInfo {

    @get:JvmName("isLoginValue") @set:JvmName("setLoginValue")
    var isLogin: Boolean = false

    @get:JvmName("userInfoBean") @set:JvmName("userInfoBean")
    var userInfoBean: UserInfoBean? = null

    /**
     * Java-style names that some screens call; each reads or writes the property above.
     */
    var login: Boolean get() = isLogin; set(value) { isLogin = value }
    fun isLogin() = isLogin
    fun getUserInfoBean() = userInfoBean
    fun setUserInfoBean(bean: UserInfoBean?) { userInfoBean = bean }

    /**
     * Both fields are reset together, so no login flag outlives its user data.
     */
    fun logout() {
        isLogin = false
        userInfoBean = null
    }

}
