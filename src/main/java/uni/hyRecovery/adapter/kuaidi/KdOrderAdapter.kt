/*
 * Binds one order per row of layout_item_status_wait_get, with a nested three-column grid of its
 * products drawn by OrderGoodsListAdapter. The status held in type picks the label and decides
 * which of the pay, cancel and courier views show. item.ispay narrows the pay and cancel buttons
 * further. Taps on those views reach the base adapter's child-click listener through the ids
 * registered in init.
 */
package uni.hyRecovery.adapter.kuaidi

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.adapter.shop.OrderGoodsListAdapter
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.util.NumberUtils

class KdOrderAdapter(
    var type: Int, var orderType: Int, orderListData: ArrayList<OrderStatusBean.DataDTO.DetailData>,
) : BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData, BaseViewHolder>(
    R.layout.layout_item_status_wait_get,
    orderListData
) {
    val TAG = "OrderListAdapter"
    init {
        // Registering these ids makes taps on the cancel, courier and pay views reach the
        // child-click listener set on this adapter, which receives the view and the position.
        addChildClickViewIds(R.id.cancel_order)
        addChildClickViewIds(R.id.npc_item)
        addChildClickViewIds(R.id.go_pay)
    }

    override fun convert(helper: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData) {
        val recyc = helper.getView<RecyclerView>(R.id.goods_list_recyc)
        Log.d(TAG, "convert----------" + item.id)
        // A null or empty product list hides the grid. Otherwise the count label is set from the
        // list size through NumberUtils.toChinese, and the grid gets a new layout manager and
        // adapter.
        if (item.products != null && item.products.size > 0) {
            helper.setText(
                R.id.tvGoodsCount,
                "共" + NumberUtils.toChinese(item.products.size) + "件"
            )
            recyc.visibility = View.VISIBLE
            showGoodsLayout(recyc, item.products)
        } else {
            recyc.visibility = View.GONE
        }

        // A null fee is passed to NumberUtils.priceStr as 0.0.
        helper.setText(
            R.id.tvTotal,
            "合计：￥" + NumberUtils.priceStr(item.fee?.toDouble() ?: 0.0)
        )

        helper.setText(
            R.id.tvOrderNo,
            context.resources.getString(R.string.order_num) + item.id
        )
        helper.setText(
            R.id.tvSetTime,
            item.timeVisit.toString() + " " + context.resources.getString(R.string.order_create)
        )
        val tvOrderStatus = helper.getView<TextView>(R.id.tvOrderStatus)
        val npcItem = helper.getView<LinearLayout>(R.id.npc_item)
        val cancel = helper.getView<TextView>(R.id.cancel_order)
        val tvPay = helper.getView<TextView>(R.id.go_pay)

        // Only statuses 0, 1, 5 and 9 have labels; any other value, such as 3, clears the text.
        if (type == 0) {
            tvOrderStatus.text = tvOrderStatus.context.resources.getString(R.string.wait_getorder)
        } else if (type == 1) {
            tvOrderStatus.text = tvOrderStatus.context.resources.getString(R.string.already_getorder)
        } else if (type == 5) {
            tvOrderStatus.text = tvOrderStatus.context.resources.getString(R.string.finish_getorder)
        } else if (type == 9) {
            tvOrderStatus.text = tvOrderStatus.context.resources.getString(R.string.already_cancel)
        } else {
            tvOrderStatus.text = ""
        }
        // Status 3 also hides the label view itself.
        if (type == 3) {
            tvOrderStatus.visibility = View.GONE
        } else {
            tvOrderStatus.visibility = View.VISIBLE
        }

        // Pay shows only for status 0 orders whose ispay is not 1. A status 0 order with ispay 1
        // therefore shows neither pay nor cancel.
        if (type == 0 && item.ispay != 1) {
            tvPay.visibility = View.VISIBLE
        } else {
            tvPay.visibility = View.GONE
        }

        if (type == 0) {
            cancel.text = cancel.context.resources.getString(R.string.cancel_order)
        } else {
            cancel.text = ""
        }

        // This uses the same test as pay, so the cancel text set above for status 0 shows only on
        // orders whose ispay is not 1.
        if (type == 0 && item.ispay != 1) { //待支付的关闭按钮
            cancel.visibility = View.VISIBLE
        } else {
            cancel.visibility = View.GONE
        }

        // 配送员信息
        if (type == 0) {
            npcItem.visibility = View.GONE
        } else {
            npcItem.visibility = View.VISIBLE
        }
        // Together with the check above, the courier row shows for every status except 0 and 9.
        if (type == 9) {
            npcItem.visibility = View.GONE
        }
        // The courier text is set even when the row is hidden.
        helper.setText(R.id.npc_tv, "配送员：" + item.reNick + " " + item.reUname)
    }

    /**
     * Builds a new layout manager and adapter on every bind. dataList must be an ArrayList at
     * runtime, because it is cast before being handed to OrderGoodsListAdapter.
     */
    fun showGoodsLayout(
        recyc: RecyclerView,
        dataList: List<OrderStatusBean.DataDTO.DetailData.ProductsDTO>
    ) {
        // Scrolling is turned off in both directions, so the grid does not scroll by itself inside
        // the outer list row.
        val manager: GridLayoutManager = object : GridLayoutManager(recyc.context, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyc.layoutManager = manager
        val adapter = OrderGoodsListAdapter(
            orderType,
            dataList as ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>
        )
        recyc.adapter = adapter
    }
}
