// Stand-in for BGABanner (cn.bingoogolapple.bgabanner.BGABanner), whose served build needs the
// old support library: a ViewPager of one page per model, each inflated from the item layout and
// filled by the Adapter. Only the members the app calls.
package cn.bingoogolapple.bgabanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class BGABanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    fun interface Adapter<V : View, M> {
        fun fillBannerItem(banner: BGABanner, itemView: V, model: M?, position: Int)
    }

    private val pager = ViewPager(context)
    private var adapter: Adapter<View, Any?>? = null

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: Adapter<*, *>?) {
        this.adapter = adapter as Adapter<View, Any?>?
    }

    /** One page per model; [tips] (captions) are not shown by this stand-in. */
    fun setData(itemLayoutResId: Int, models: List<Any?>?, tips: List<String>?) {
        val items = models ?: emptyList()
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(context).inflate(itemLayoutResId, container, false)
                adapter?.fillBannerItem(this@BGABanner, view, items[position], position)
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }
}
