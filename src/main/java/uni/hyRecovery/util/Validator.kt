/*
 * Checks whether a string is a mobile number by delegating to MethodUtils.isMobileNO.
 */
package uni.hyRecovery.util

object Validator {
    fun isMobile(mobile: String): Boolean = MethodUtils.isMobileNO(mobile)
}
