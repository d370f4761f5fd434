/*
 * Contract for views that show and hide loading and report error messages.
 */
package uni.hyRecovery.base

interface IBaseView {
    fun showLoading()
    fun dismissLoading()
    fun getError(msg: String)
}
