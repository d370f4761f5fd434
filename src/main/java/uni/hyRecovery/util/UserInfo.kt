/*
 * Holds the login flag and the current user profile in memory; logout resets both together.
 */
package uni.hyRecovery.util

import uni.hyRecovery.bean.UserInfoBean

object UserInfo {

    var isLogin: Boolean = false

    var userInfoBean: UserInfoBean? = null

    fun logout() {
        isLogin = false
        userInfoBean = null
    }

}
