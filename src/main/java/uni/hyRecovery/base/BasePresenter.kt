package uni.hyRecovery.base

/**
 * Presenters report results to the view given in attachView, through mRootView.
 */
open class BasePresenter<V : IBaseView> {
    lateinit var mRootView: V

    fun attachView(v: V) {
        mRootView = v
    }

    /**
     * The view stays referenced, so a response that arrives after its screen closed still finds
     * it; the presenter itself goes with its screen.
     */
    fun detachView() {}
}
