package uni.hyRecovery.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages are the views' rootViews. Each view's initView runs here, after the view's own
 * initializers, so the caller can call initData right after building the adapter.
 */
class VPBaseAdapter(context: Context, val views: ArrayList<BaseView>?) : PagerAdapter() {

    init {
        views?.forEach { it.initView() }
    }

    override fun getCount(): Int = views?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views!![position].rootView
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
