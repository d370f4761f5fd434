/*
 * A fragment that only supplies its layout resource, with an empty initView, and newInstance
 * returns a fresh instance without arguments.
 */
package uni.hyRecovery.fragment

import android.view.View

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseFragment

/**
 * 描述	  分类
 */
class KindFragment:BaseFragment() {
    override fun initView(view: View) {

    }
    override fun getLayoutId(): Int = R.layout.fragment_kind

    companion object {
        fun newInstance(): KindFragment {
            return KindFragment()
        }
    }
}
