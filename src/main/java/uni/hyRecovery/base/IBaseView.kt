package uni.hyRecovery.base

interface IBaseView {
    fun showLoading()
    fun dismissLoading()
    /**
     * The message may be null here, unlike BaseActivity.getError.
     */
    fun getError(msg: String?)
}
