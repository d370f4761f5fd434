/*
 * Builds an order screen with a title bar, a ViewPager2 of pages and five tab labels that stay in
 * sync with it. Tapping a label highlights it and scrolls the pager to the matching index, and
 * swiping the pager highlights the matching label through onPageSelected. All view lookups go
 * through requireView(), so every method here needs the fragment's view to exist already.
 */
package uni.hyRecovery.fragment

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import uni.hyRecovery.R
import uni.hyRecovery.adapter.shop.ViewPagerFgAdapter
import uni.hyRecovery.base.BaseFragment
import uni.hyRecovery.view.CustomTitle

/**
订单
 */
class StoreFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_order
    }

    /**
     * Tab 0 is highlighted before the adapter is attached because ViewPager2 starts on page 0, so
     * the labels and the page agree from the start.
     */
    override fun initView(view: View) {
        val titleView = requireView().findViewById<CustomTitle>(R.id.shop_order_title_item)
        titleView.setTitle(titleView.getResources().getString(R.string.shop_order_title))
        titleView.setBackVisible(View.GONE)
        titleView.setBgImageResoun(R.mipmap.home_fragment_bg_pick)
        changeTabWidget(0)
        initViewPager()
        initClick()
    }
    fun initViewPager() {
        val viewPager = requireView().findViewById<ViewPager2>(R.id.shop_order_vp)
        viewPager.setAdapter(
            ViewPagerFgAdapter(
                mActivity as FragmentActivity
            )
        )
        // A limit of 5 keeps up to five pages on each side of the current one alive, so with five
        // tabs every page stays built while switching.
        viewPager.setOffscreenPageLimit(5)
    }
    /**
     * Tab index n (0 to 4) is tied to pager page n, so the label order here must match the
     * adapter's page order.
     */
    fun initClick() {
        requireView().findViewById<ViewPager2>(R.id.shop_order_vp)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // This also fires after a tab click's setCurrentItem, so changeTabWidget runs
                // twice for one click, which is harmless because it only sets colors and selection
                // state.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    changeTabWidget(position)
                }
            })

        // The highlight is applied before the scroll so the label changes at once rather than when
        // the page settles.
        requireView().findViewById<View>(R.id.order_get_tv).setOnClickListener { v: View? ->
            changeTabWidget(0)
            requireView().findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(0, true)
        }
        requireView().findViewById<View>(R.id.order_geted_tv)
            .setOnClickListener { v: View? ->
                changeTabWidget(1)
                requireView().findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(1, true)
            }
        requireView().findViewById<View>(R.id.order_confirm_tv).setOnClickListener { v: View? ->
            changeTabWidget(2)
            requireView().findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(2, true)
        }
        requireView().findViewById<View>(R.id.order_done_tv).setOnClickListener { v: View? ->
            changeTabWidget(3)
            requireView().findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(3, true)
        }
        requireView().findViewById<View>(R.id.order_cancel_tv).setOnClickListener { v: View? ->
            changeTabWidget(4)
            requireView().findViewById<ViewPager2>(R.id.shop_order_vp).setCurrentItem(4, true)
        }
    }
    /**
     * Sets exactly one of the five labels to the selected color and isSelected state and resets
     * the others, so position 2 marks only order_confirm_tv, while a position outside 0 to 4
     * leaves all five unselected.
     */
    fun changeTabWidget(position: Int) {
        val colorSelect = resources.getColor(R.color.color_E00011)
        val colorUnSelect = resources.getColor(R.color.color_333333)

        val orderGetTv: TextView = requireView().findViewById(R.id.order_get_tv)
        orderGetTv.setTextColor(if (position == 0) colorSelect else colorUnSelect)
        orderGetTv.setSelected(position == 0)

        val orderGetedTv: TextView = requireView().findViewById(R.id.order_geted_tv)
        orderGetedTv.setTextColor(if (position == 1) colorSelect else colorUnSelect)
        orderGetedTv.isSelected = position == 1

        val orderConfirmTv: TextView = requireView().findViewById(R.id.order_confirm_tv)
        orderConfirmTv.setTextColor(if (position == 2) colorSelect else colorUnSelect)
        orderConfirmTv.isSelected = position == 2

        val orderDoneTv: TextView = requireView().findViewById(R.id.order_done_tv)
        orderDoneTv.setTextColor(if (position == 3) colorSelect else colorUnSelect)
        orderDoneTv.isSelected = position == 3

        val orderCancelTv: TextView = requireView().findViewById(R.id.order_cancel_tv)
        orderCancelTv.setTextColor(if (position == 4) colorSelect else colorUnSelect)
        orderCancelTv.isSelected = position == 4
    }
    companion object{
        /**
         * Returns a new fragment with no arguments set.
         */
        fun newInstance(): StoreFragment {
            return StoreFragment()
        }
    }
}
