/*
 * Gives each row of an AccountDetailAdapter that starts a group a header band. getItemOffsets
 * opens headHeight px above such rows, and onDraw fills that gap with bgColor and the group name.
 * After drawing, onDraw reads the group of the first laid-out child and calls the listener only
 * when it differs from lastHead. With any other adapter, both callbacks return without effect.
 */
package uni.hyRecovery.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uni.hyRecovery.adapter.AccountDetailAdapter

/**
 * Draws a head (headHeight dp, textSize sp) above the first row of each group of an
 * AccountDetailAdapter, and tells the listener the group of the top row whenever it changes.
 */
class GroupItemDecoration(
    context: Context,
    headHeight: Float,
    private val bgColor: Int,
    textColor: Int,
    textSize: Float,
    private val listener: OnHeadListener
) : RecyclerView.ItemDecoration() {

    interface OnHeadListener {
        fun onHead(head: String)
    }

    /**
     * Converted from dp to px: 40 dp at density 3 gives 120.
     */
    private val headHeight = (headHeight * context.resources.displayMetrics.density).toInt()
    private val padding = (15 * context.resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        this.textSize = textSize * context.resources.displayMetrics.scaledDensity
    }
    /**
     * Starts as null so that the first drawn frame always reports a group.
     */
    private var lastHead: String? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? AccountDetailAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && adapter.isGroupHead(position)) outRect.top = headHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? AccountDetailAdapter ?: return
        paint.color = bgColor
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !adapter.isGroupHead(position)) continue
            // The band sits in the gap that getItemOffsets left above the child.
            val top = child.top - headHeight
            c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), paint)
            // Centres the text vertically: headHeight 120, descent 8 and ascent -30 give (120 - 8
            // + 30) / 2 = 71 px below top.
            val baseline = top + (headHeight - textPaint.descent() - textPaint.ascent()) / 2
            c.drawText(adapter.getGroupName(position), (parent.paddingLeft + padding).toFloat(), baseline, textPaint)
        }
        val first = if (parent.childCount > 0) parent.getChildAdapterPosition(parent.getChildAt(0)) else RecyclerView.NO_POSITION
        if (first != RecyclerView.NO_POSITION) {
            val head = adapter.getGroupName(first)
            // Scrolling within one group redraws often, but the listener hears only changes of
            // group.
            if (head != lastHead) {
                lastHead = head
                listener.onHead(head)
            }
        }
    }
}
