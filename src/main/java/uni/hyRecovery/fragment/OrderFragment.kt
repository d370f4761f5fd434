/*
 * Shows orders in a ViewPager with five pages, each an OrderView built with its own status code,
 * plus a row of tab views above it. initView builds the pages, loads page 0 and listens for page
 * changes. On each change the previous tab goes grey on white, the new tab goes green on light
 * grey, and the selected page reloads. Tab clicks only move the pager. OrderStatusEvent messages
 * arrive on the main thread and reload the page that matches their status code.
 */
package uni.hyRecovery.fragment

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import kotlinx.android.synthetic.main.fragment_order.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseFragment
import uni.hyRecovery.base.BaseView
import uni.hyRecovery.base.VPBaseAdapter
import uni.hyRecovery.event.OrderStatusEvent
import uni.hyRecovery.util.click
import uni.hyRecovery.vpview.OrderView

class OrderFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_order

    /**
     * Pages in pager order, using status codes 0, 1, 4, 5 and 9, and null until initView runs.
     */
    var viewList:ArrayList<BaseView>?=null

    var vpBaseAdapter: VPBaseAdapter?=null

    override fun initView(view: View) {
        titleBar_order.setTitle("订单")
        titleBar_order.setBackVisible(View.GONE)
        if (view != null) {

            // 每个分页对应一种订单状态
            viewList= arrayListOf<BaseView>(OrderView(mActivity,0), OrderView(mActivity,1), OrderView(mActivity,4), OrderView(mActivity,5), OrderView(mActivity,9))

            vpBaseAdapter= VPBaseAdapter(mActivity,viewList)
            vpOrderStatus.adapter=vpBaseAdapter
            vpOrderStatus.currentItem=0
            // The listener is added after this call, so page 0 has to load its data here.
            if (!viewList!![0].isInit){
                viewList!![0].initData()
            }
            vpOrderStatus.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {


                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    (llOrderStatus.getChildAt(currentIndex) as? TextView)?.apply {
                        setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
                        setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
                    }?:apply {
                        tvConfirm.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
                        tvConfirm.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
                    }
                    (llOrderStatus.getChildAt(position) as? TextView)?.apply {
                        setTextColor(ContextCompat.getColor(mActivity, R.color.color_39B54A))
                        setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_F2F2F2))
                    } ?: apply {
                        tvConfirm.setTextColor(ContextCompat.getColor(mActivity, R.color.color_39B54A))
                        tvConfirm.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_F2F2F2))
                    }
                    // The page reloads on every selection, and no isInit check is made here.
                    viewList!![position].initData()
                    // This is updated only after the restyling, so the next selection resets the
                    // tab that is highlighted now.
                    currentIndex = position
                }

            })
            setClickEvent()
        }
    }

    /**
     * The position of the highlighted tab, which starts at 0 to match the initial pager item.
     */
    var currentIndex = 0


    private fun setClickEvent() {
        // These values are pager positions, not order status codes.
        tvWait.click {
            vpOrderStatus.setCurrentItem(0)
        }
        tvAlready.click {
            vpOrderStatus.setCurrentItem(1)
        }
        rlConfirm.click {
            vpOrderStatus.setCurrentItem(2)
        }
        tvFinish.click {
            vpOrderStatus.setCurrentItem(3)
        }
        tvCancel.click {
            vpOrderStatus.setCurrentItem(4)
        }

    }


    /**
     * Status codes map to pager positions: 0 goes to 0, 5 to 3 and 9 to 4. Any other code, such as
     * 1 or 4, reloads nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: OrderStatusEvent) {

        when(event.statusCode){
            0->{
                viewList!![0].initData()
            }
            5->{
                viewList!![3].initData()
            }
            9->{
                viewList!![4].initData()
            }
        }
    }

    companion object {

        /**
         * Takes no arguments and sets no bundle.
         */
        fun newInstance(): OrderFragment {
            return OrderFragment()
        }
    }
}
