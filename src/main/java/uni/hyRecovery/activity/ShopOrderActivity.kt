/*
 * Shows the shop order screen: five tab labels over a ViewPager2 whose pages come from
 * ViewPagerFgAdapter, with tab index i paired with page i for i from 0 to 4. Swiping and tapping
 * both end in changeTabWidget, the one place that colours and selects tabs, so the highlighted tab
 * follows the visible page. initView sets the title bar, marks tab 0 before the adapter is
 * attached, then wires the pager and the clicks.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import kotlinx.android.synthetic.main.activity_shop_order.*
import uni.hyRecovery.R
import uni.hyRecovery.adapter.shop.ViewPagerFgAdapter
import uni.hyRecovery.base.BaseActivity

class ShopOrderActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_shop_order
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        shop_order_title_item.setTitle(shop_order_title_item.resources.getString(R.string.shop_order_title))
        shop_order_title_item.setBgImageResoun(R.mipmap.home_fragment_bg_pick)
        changeTabWidget(0)
        initViewPager()
        initClick()
    }

    fun initViewPager() {
        shop_order_vp.adapter = ViewPagerFgAdapter(this)
        // ViewPager2 keeps up to five pages on each side of the current one, so pages already
        // built stay alive while the user moves between tabs.
        shop_order_vp.offscreenPageLimit = 5
    }

    fun initClick() {
        // This also fires after each setCurrentItem call below, so a tab tap runs changeTabWidget
        // twice with the same index; the second run changes nothing.
        shop_order_vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeTabWidget(position)
            }
        })
        order_get_tv.setOnClickListener {
            // The tab is marked at once instead of waiting for the smooth scroll to finish and
            // raise onPageSelected.
            changeTabWidget(0)
            shop_order_vp.setCurrentItem(0, true)
        }
        order_geted_tv.setOnClickListener {
            changeTabWidget(1)
            shop_order_vp.setCurrentItem(1, true)
        }
        order_confirm_tv.setOnClickListener {
            changeTabWidget(2)
            shop_order_vp.setCurrentItem(2, true)
        }
        order_done_tv.setOnClickListener {
            changeTabWidget(3)
            shop_order_vp.setCurrentItem(3, true)
        }
        order_cancel_tv.setOnClickListener {
            changeTabWidget(4)
            shop_order_vp.setCurrentItem(4, true)
        }
    }

    /**
     * Only the label whose index equals position becomes red and selected, and the other four are
     * reset. For example, position 2 highlights order_confirm_tv alone, and a value outside 0 to 4
     * leaves no tab highlighted.
     */
    fun changeTabWidget(position: Int) {
        val selectedColor = resources.getColor(R.color.color_E00011)
        val normalColor = resources.getColor(R.color.color_333333)
        order_get_tv.setTextColor(if (position == 0) selectedColor else normalColor)
        order_get_tv.isSelected = position == 0

        order_geted_tv.setTextColor(if (position == 1) selectedColor else normalColor)
        order_geted_tv.isSelected = position == 1

        order_confirm_tv.setTextColor(if (position == 2) selectedColor else normalColor)
        order_confirm_tv.isSelected = position == 2

        order_done_tv.setTextColor(if (position == 3) selectedColor else normalColor)
        order_done_tv.isSelected = position == 3

        order_cancel_tv.setTextColor(if (position == 4) selectedColor else normalColor)
        order_cancel_tv.isSelected = position == 4
    }
}
