/*
 * Binds finished or cancelled order rows from OrderStatusBean detail entries into one shared
 * layout. convert fills the order header, then styles the operation button by status, then shows
 * either a single product card or a nested three-column grid driven by OrderDetailAdapter. Taps on
 * the operation button reach the hosting screen through the library's child-click listener, which
 * has to read the row's status and isAppraise to know what the tap means.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.jetbrains.anko.backgroundDrawable

import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils

class OrderHistoryAdapter(
    context: Context,
    dataList: ArrayList<OrderStatusBean.DataDTO.DetailData>
) :
    BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData, BaseViewHolder>(
        R.layout.layout_item_status_already_finish, dataList
    ) {

    init {
        // Registering this id lets the host's item-child-click listener receive taps on the
        // operation button of every row.
        addChildClickViewIds(R.id.tvOrderOperation)
    }

    override fun convert(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData) {
        holder.setText(
            R.id.tvOrderNum,
            MethodUtils.getStringByID(context, R.string.order_num) + "${item.id}"
        )
            .setText(R.id.tvOrderTime, "${item.time}" + "下单")
            .setText(
                R.id.tvOrderGoodsNum,
                "共" + NumberUtils.toChinese(item.products.size) + "件"
            )
            .setText(R.id.tvFuwufei, "服务费 ￥${item.fee}")
        val mtvOrder = holder.getView<TextView>(R.id.tvOrderOperation)
        // Only status 5 counts as completed, and any other value is drawn as cancelled. Each
        // branch sets both text color and background because recycled holders keep the previous
        // row's styling.
        when (item.status) {
            5 -> {
                holder.setText(R.id.tvOrderStatus, "已完成")
                mtvOrder.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                mtvOrder.backgroundDrawable =
                    ContextCompat.getDrawable(context, R.drawable.bg_radius_e6e6e6)
                // isAppraise 0 offers writing a review; any other value offers viewing the
                // existing one.
                if (item.isAppraise == 0) {
                    holder.setText(R.id.tvOrderOperation, "去评价")
                } else {
                    holder.setText(R.id.tvOrderOperation, "查看评价")
                }
            }
            else -> {
                holder.setText(R.id.tvOrderStatus, "")
                    .setText(R.id.tvOrderOperation, "已取消")
                mtvOrder.setTextColor(ContextCompat.getColor(context, R.color.color_E00011))
                // Clearing the background removes the rounded frame that a completed row may have
                // left on this recycled view.
                mtvOrder.backgroundDrawable = null
            }

        }
        //设置商品列表
        if (item.products.size == 1) {
            // Exactly one product uses the inline card; zero or several products fall to the grid
            // branch.
            holder.setGone(R.id.layoutOrderItem, false)
            holder.setGone(R.id.rvOrderGoodsList, true)
            //单个
            Glide.with(context)
                .load(item.products[0].img)
                .into(holder.getView<ImageView>(R.id.ivGoodsPic))
            // The total excludes the service fee: price 30 and fee 2 pass 28 to priceStr.
            holder.setText(R.id.tvGoodsName, item.products[0].title)
                .setText(
                    R.id.tvWeight,
                    "${item.products[0].quantity}" + "${item.products[0].wei}" + "/" + MethodUtils.getdoubleString(
                        item.products[0].price.toDouble()
                    ) + "元"
                )
                .setText(
                    R.id.tvOrderComfire,
                    "合计 ￥" + NumberUtils.priceStr(item.price.toDouble() - item.fee.toDouble())
                )
        } else {
            // Both visibilities are set in each branch so a recycled holder never shows the card
            // and the grid together.
            holder.setGone(R.id.layoutOrderItem, true)
            holder.setGone(R.id.rvOrderGoodsList, false)
            val mRvList = holder.getView<RecyclerView>(R.id.rvOrderGoodsList)
            MethodUtils.setRvGridLayout(mRvList, context, 3)
            // The grid cells come from OrderDetailAdapter, which is given the product list and the
            // value 5.
            mRvList.adapter = OrderDetailAdapter(
                context,
                item.products as ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>,
                5
            )
            holder.setText(R.id.tvOrderComfire,
                "合计 ￥" + NumberUtils.priceStr(item.price.toDouble() - item.fee.toDouble()))
        }
    }


}
