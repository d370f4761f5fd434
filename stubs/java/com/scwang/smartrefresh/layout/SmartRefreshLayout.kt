// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// no registry serves for androidx. It wraps one content view. Dragging down by 60dp while the
// content is at its top refreshes; dragging up by 60dp while it is at its end, or scrolling a
// RecyclerView inside it to its end, loads more. Each stays busy until its finish call.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {
    private var enableRefresh = true
    private var enableLoadMore = false
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var refreshing = false
    private var loading = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val triggerDistance = 60 * resources.displayMetrics.density
    private var downY = 0f
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private var pull = 0
    private var watched: RecyclerView? = null

    override fun setEnableRefresh(enabled: Boolean) {
        enableRefresh = enabled
    }

    override fun setEnableLoadMore(enabled: Boolean) {
        enableLoadMore = enabled
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    /**
     * Setting a listener leaves load-more off here; SmartRefreshLayout 1.1 turns it on when a
     * non-null listener is set, unless setEnableLoadMore was called.
     */
    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    /**
     * This only clears the busy flag, at once; the library first closes its header with an
     * animation.
     */
    override fun finishRefresh() {
        refreshing = false
    }

    override fun finishLoadMore() {
        loading = false
    }

    private fun refresh() {
        val listener = refreshListener ?: return
        if (!enableRefresh || refreshing) return
        refreshing = true
        listener.onRefresh(this)
    }

    private fun loadMore() {
        val listener = loadMoreListener ?: return
        if (!enableLoadMore || loading) return
        loading = true
        listener.onLoadMore(this)
    }

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null

    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findRecycler(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** The view whose scroll position decides: a RecyclerView in the content, else the content. */
    private fun scrollTarget(): View? = content()?.let { findRecycler(it) ?: it }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val recycler = content()?.let { findRecycler(it) }
        if (recycler != null && recycler !== watched) {
            watched = recycler
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
                }
            })
        }
    }

    private fun pullOf(dy: Float): Int {
        val target = scrollTarget() ?: return 0
        return when {
            dy > touchSlop && enableRefresh && !refreshing && !target.canScrollVertically(-1) -> 1
            dy < -touchSlop && enableLoadMore && !loading && !target.canScrollVertically(1) -> -1
            else -> 0
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pull = 0
            }
            MotionEvent.ACTION_MOVE -> pull = pullOf(ev.y - downY)
        }
        return pull != 0
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val dy = ev.y - downY
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pull = 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (pull == 0) pull = pullOf(dy)
                if (pull != 0) content()?.translationY = dy / 2
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                content()?.translationY = 0f
                if (ev.actionMasked == MotionEvent.ACTION_UP && pull * dy >= triggerDistance) {
                    if (pull > 0) refresh() else loadMore()
                }
                pull = 0
            }
        }
        return true
    }
}
