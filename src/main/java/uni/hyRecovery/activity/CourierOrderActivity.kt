/*
 * Shows courier orders in a swipeable pager with five text tabs above it and keeps the highlighted
 * tab in step with the visible page. Tapping a tab moves the pager, and swiping the pager reports
 * the new page through a page-change callback, so both paths end in changeTabWidget. That routine
 * looks up every tab by id on each call, so the layout has to be set before it runs.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import uni.hyRecovery.R
import uni.hyRecovery.adapter.kuaidi.KdVpAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.view.CustomTitle

class CourierOrderActivity : BaseActivity() {
    /**
     * Reuses the shop-order layout, so every tab and pager id looked up below must exist in it.
     */
    override fun getLayout(): Int = R.layout.activity_shop_order
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CustomTitle>(R.id.shop_order_title_item).apply {
            setTitle("快递订单")
            setBgImageResoun(R.mipmap.home_fragment_bg_pick)
        }
        // Highlights tab 0 up front so the first screen matches the pager's starting page before
        // any callback fires.
        changeTabWidget(0)
        initViewPager()
    }

    override fun initData() {
    }

    fun initViewPager() {
        findViewById<ViewPager2>(R.id.shop_order_vp).apply {
            adapter = KdVpAdapter(this@CourierOrderActivity, 2)
            // Keeps up to five pages on each side of the current one alive, so switching between
            // tabs does not rebuild their pages.
            offscreenPageLimit = 5
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        // Swipe path: whichever page settles drives the tab highlight.
        findViewById<ViewPager2>(R.id.shop_order_vp).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeTabWidget(position)
            }
        })
        // Tap path: highlights the tab and then smooth-scrolls the pager to it. The page callback
        // then repeats the same highlight, which leaves the result unchanged.
        findViewById<TextView>(R.id.order_get_tv).setOnClickListener {
            changeTabWidget(0)
            findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(0, true)
        }
        findViewById<TextView>(R.id.order_geted_tv).setOnClickListener {
            changeTabWidget(1)
            findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(1, true)
        }
        findViewById<TextView>(R.id.order_confirm_tv).setOnClickListener {
            changeTabWidget(2)
            findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(2, true)
        }
        findViewById<TextView>(R.id.order_done_tv).setOnClickListener {
            changeTabWidget(3)
            findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(3, true)
        }
        findViewById<TextView>(R.id.order_cancel_tv).setOnClickListener {
            changeTabWidget(4)
            findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(4, true)
        }
    }

    /**
     * Gives the tab whose index equals position color_E00011 and isSelected true, and gives the
     * other tabs color_333333 and isSelected false. For example, position 2 highlights only
     * order_confirm_tv. A position outside 0..4 leaves every tab plain.
     */
    fun changeTabWidget(position: Int) {
        val selectedColor = resources.getColor(R.color.color_E00011)
        val defaultColor = resources.getColor(R.color.color_333333)
        findViewById<TextView>(R.id.order_get_tv).apply {
            setTextColor(if (position == 0) selectedColor else defaultColor)
            isSelected = position == 0
        }
        findViewById<TextView>(R.id.order_geted_tv).apply {
            setTextColor(if (position == 1) selectedColor else defaultColor)
            isSelected = position == 1
        }
        findViewById<TextView>(R.id.order_confirm_tv).apply {
            setTextColor(if (position == 2) selectedColor else defaultColor)
            isSelected = position == 2
        }
        findViewById<TextView>(R.id.order_done_tv).apply {
            setTextColor(if (position == 3) selectedColor else defaultColor)
            isSelected = position == 3
        }
        findViewById<TextView>(R.id.order_cancel_tv).apply {
            setTextColor(if (position == 4) selectedColor else defaultColor)
            isSelected = position == 4
        }
    }
}
