package uni.hyRecovery.base

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * One ViewPager page. VPBaseAdapter calls initView once and shows rootView; initData loads the
 * page's data and sets isInit.
 */
abstract class BaseView(val context: Context) {
    lateinit var rootView: View
    var isInit = false

    abstract fun initView()
    abstract fun initData()

    /**
     * The loading popup is the host activity's.
     */
    fun showLoading() {
        (context as? BaseActivity)?.showLoading()
    }

    fun dismissLoading() {
        (context as? BaseActivity)?.dismissLoading()
    }

    fun showToast(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
