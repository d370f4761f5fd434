// Stand-in for BGABanner (cn.bingoogolapple.bgabanner.BGABanner), whose served build needs the
// old support library: a ViewPager of one page per model, each inflated from the item layout and
// filled by the Adapter; a tap on a page goes to the Delegate. Tips, when given, show the
// current page's tip along the bottom.
package cn.bingoogolapple.bgabanner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class BGABanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    fun interface Adapter<V : View, M> {
        fun fillBannerItem(banner: BGABanner, itemView: V, model: M?, position: Int)
    }

    fun interface Delegate<V : View, M> {
        fun onBannerItemClick(banner: BGABanner, itemView: V, model: M?, position: Int)
    }

    private val pager = ViewPager(context)
    private val tip = TextView(context)
    private var adapter: Adapter<View, Any?>? = null
    private var delegate: Delegate<View, Any?>? = null
    private var tips: List<String>? = null

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        tip.setTextColor(Color.WHITE)
        tip.setBackgroundColor(0x66000000)
        val pad = (8 * resources.displayMetrics.density).toInt()
        tip.setPadding(pad, pad / 2, pad, pad / 2)
        tip.visibility = View.GONE
        addView(tip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTip(position)
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: Adapter<*, *>?) {
        this.adapter = adapter as Adapter<View, Any?>?
    }

    @Suppress("UNCHECKED_CAST")
    fun setDelegate(delegate: Delegate<*, *>?) {
        this.delegate = delegate as Delegate<View, Any?>?
    }

    fun setData(itemLayoutResId: Int, models: List<Any?>?, tips: List<String>?) {
        val items = models ?: emptyList()
        this.tips = tips
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(context).inflate(itemLayoutResId, container, false)
                adapter?.fillBannerItem(this@BGABanner, view, items[position], position)
                view.setOnClickListener { delegate?.onBannerItemClick(this@BGABanner, view, items[position], position) }
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        showTip(0)
    }

    private fun showTip(position: Int) {
        val text = tips?.getOrNull(position)
        tip.text = text
        tip.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
