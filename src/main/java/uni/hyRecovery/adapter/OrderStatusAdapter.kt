/*
 * Renders the user's order list with a separate layout per order state, chosen by each item's
 * itemType. convert branches on that type, fills the shared header (number, time, item count),
 * then shows either a single product card or a three-column grid built by setMultiItem, which also
 * writes the price line. Pending and accepted orders show an estimated price range from each
 * product's sku triple; orders awaiting confirmation list every product vertically with a computed
 * total; finished orders show the real total minus the service fee; cancelled orders hide the
 * price. Button taps reach the host through the registered child-click ids.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils

class OrderStatusAdapter(
    context: Context,
    dataList: ArrayList<OrderStatusBean.DataDTO.DetailData>
) :
    BaseMultiItemQuickAdapter<OrderStatusBean.DataDTO.DetailData, BaseViewHolder>(dataList) {

    /**
     * Types 1 and 2 share one layout and one binding branch; the type numbers registered here must
     * match the cases handled in convert and setMultiItem.
     */
    init {
        addItemType(0, R.layout.layout_item_status_wait_get)
        addItemType(1, R.layout.layout_item_status_already_get)
        addItemType(2, R.layout.layout_item_status_already_get)
        addItemType(4, R.layout.layout_item_status_wait_confirm)
        addItemType(5, R.layout.layout_item_status_already_finish)
        addItemType(9, R.layout.layout_item_already_cancel)
        // The host's child-click listener receives taps on these ids and has to tell the actions
        // apart by view id and the row's itemType.
        addChildClickViewIds(R.id.tvCancellorder, R.id.tvContact, R.id.tvOrderOperation, R.id.tvConfirmOrder)
    }

    /**
     * Dispatches on itemType, so the same value that picked the layout also picks the binding
     * branch.
     */
    override fun convert(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData) {
        when (item.itemType) {
            //未接单
            0 -> {
                holder.setText(
                    R.id.tvOrderNum,
                    MethodUtils.getStringByID(context, R.string.order_num) + "${item.id}"
                )
                    .setText(R.id.tvOrderTime, "${item.time}" + "下单")
                    .setText(
                        R.id.tvOrderGoodsNum,
                        "共" + NumberUtils.toChinese(item.products?.size!!) + "件"
                    )
                val mtvOrderGoodsNum = holder.getView<TextView>(R.id.tvOrderGoodsNum)
                // The count row is shown only when the order has at least one product.
                mtvOrderGoodsNum.visibility = if (item.products != null && item.products!!.size > 0) {
                    View.VISIBLE
                } else View.GONE
                // One product is drawn inline; any other count, including zero, goes to the grid
                // built by setMultiItem.
                if (item.products != null && item.products!!.size == 1) {
                    holder.setGone(R.id.layoutOrderItem, false)
                    holder.setGone(R.id.rvOrderGoodsList, true)
                    //单个
                    Glide.with(context)
                        .load(item.products!![0].img)
                        .into(holder.getView<ImageView>(R.id.ivGoodsPic))
                    holder.setText(R.id.tvGoodsName, item.products!![0].title)
                    // Only a sku with at least three entries is used. With sku [2, 3, 5] the
                    // weight text shows both unit prices joined by a dash followed by wei, and the
                    // estimate spans 2×5=10 to 3×5=15, each bound formatted by getdoubleString.
                    val goods = item.products!![0]
                    // sku: [最低单价, 最高单价, 数量]
                    if (goods.sku != null && goods.sku!!.size > 2) {
                        holder.setText(
                            R.id.tvWeight,
                            "${goods.sku!![0]}" + "-" + "${goods.sku!![1]}" + goods.wei
                        )
                        val minPrice = MethodUtils.getdoubleString(goods.sku!![0] * goods.sku!![2])
                        holder.setText(
                            R.id.tvOrderComfire,
                            "预估价格 ￥" + minPrice + " - " + MethodUtils.getdoubleString(
                                goods.sku!![1] * goods.sku!![2]
                            )
                        )
                    }
                } else {
                    // Hiding the card and showing the grid in this branch matters because recycled
                    // holders keep the visibility left by the previous row.
                    holder.setGone(R.id.layoutOrderItem, true)
                    holder.setGone(R.id.rvOrderGoodsList, false)
                    val mRvList = holder.getView<RecyclerView>(R.id.rvOrderGoodsList)
                    // setMultiItem fills the grid and writes the estimated price range for this
                    // type into the price view.
                    setMultiItem(item, mRvList, holder.getView(R.id.tvOrderComfire))
                }
                holder.setText(
                    R.id.tvOrderStatus,
                    MethodUtils.getStringByID(context, R.string.wait_getorder)
                )
            }

            //已接单
            1, 2 -> {
                // Accepted orders (types 1 and 2) bind exactly like pending ones, then add the
                // collector line and their own status text.
                holder.setText(
                    R.id.tvOrderNum,
                    MethodUtils.getStringByID(context, R.string.order_num) + "${item.id}"
                )
                    .setText(R.id.tvOrderTime, "${item.time}" + "下单")
                    .setText(
                        R.id.tvOrderGoodsNum,
                        "共" + NumberUtils.toChinese(item.products?.size!!) + "件"
                    )
                val mtvOrderGoodsNum = holder.getView<TextView>(R.id.tvOrderGoodsNum)
                mtvOrderGoodsNum.visibility = if (item.products != null && item.products!!.size > 0) {
                    View.VISIBLE
                } else View.GONE
                if (item.products != null && item.products!!.size == 1) {
                    holder.setGone(R.id.layoutOrderItem, false)
                    holder.setGone(R.id.rvOrderGoodsList, true)
                    //单个
                    Glide.with(context)
                        .load(item.products!![0].img)
                        .into(holder.getView<ImageView>(R.id.ivGoodsPic))
                    holder.setText(R.id.tvGoodsName, item.products!![0].title)
                    val goods = item.products!![0]
                    // sku: [最低单价, 最高单价, 数量]
                    if (goods.sku != null && goods.sku!!.size > 2) {
                        holder.setText(
                            R.id.tvWeight,
                            "${goods.sku!![0]}" + "-" + "${goods.sku!![1]}" + goods.wei
                        )
                        val minPrice = MethodUtils.getdoubleString(goods.sku!![0] * goods.sku!![2])
                        holder.setText(
                            R.id.tvOrderComfire,
                            "预估价格 ￥" + minPrice + " - " + MethodUtils.getdoubleString(
                                goods.sku!![1] * goods.sku!![2]
                            )
                        )
                    }
                } else {
                    holder.setGone(R.id.layoutOrderItem, true)
                    holder.setGone(R.id.rvOrderGoodsList, false)
                    val mRvList = holder.getView<RecyclerView>(R.id.rvOrderGoodsList)
                    setMultiItem(item, mRvList, holder.getView(R.id.tvOrderComfire))
                }
                // reNick and reUname go through the MethodUtils formatters before being joined
                // into the collector line.
                holder.setText(
                    R.id.tvRecyclePeople,
                    "收件员 " + MethodUtils.getFormatName(item.reNick) + " " +
                            MethodUtils.getFormatPhone(item.reUname) + " 已接单"
                )
                holder.setText(
                    R.id.tvOrderStatus,
                    MethodUtils.getStringByID(context, R.string.already_getorder)
                )
            }
            //待确认
            4 -> {
                holder.setText(
                    R.id.tvOrderNum,
                    MethodUtils.getStringByID(context, R.string.order_num) + "${item.id}"
                )
                    .setText(R.id.tvOrderTime, "${item.time}" + "下单")
                    .setText(
                        R.id.tvOrderGoodsNum,
                        "共" + NumberUtils.toChinese(item.products?.size!!) + "件"
                    )
                val mtvOrderGoodsNum = holder.getView<TextView>(R.id.tvOrderGoodsNum)
                mtvOrderGoodsNum.visibility = if (item.products != null && item.products!!.size > 0) {
                    View.VISIBLE
                } else View.GONE
                // Orders awaiting confirmation always use a vertical OrderConfirmAdapter list,
                // whatever the product count, instead of the card or grid.
                val mRvList = holder.getView<RecyclerView>(R.id.rvConfirmItem)
                MethodUtils.setRvVertical(mRvList, context)
                mRvList.adapter =
                    OrderConfirmAdapter(
                        context,
                        item.products as ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>
                    )
                // The total is rebuilt from the products rather than taken from item.price: each
                // quantity times unit price, summed. Quantities 2 and 1 at prices 1.5 and 4 give
                // 7.0; with fee 0.5 the line passes 6.5 to priceStr and appends 元.
                var price = 0.toDouble()
                item.products .forEach {
                    price += (it.quantity.toFloat() * it.price.toFloat()).toDouble()
                }
                holder.setText(
                    R.id.fee_tv,
                    "服务费:" + item.fee + "元"
                )

                holder.setText(
                    R.id.tvOrderComfire,
                    "合计 ￥" + NumberUtils.priceStr(price-item.fee!!.toDouble())  + "元"
                )
            }
            //已完成
            5 -> {
                holder.setText(
                    R.id.tvOrderNum,
                    MethodUtils.getStringByID(context, R.string.order_num) + "${item.id}"
                )
                    .setText(R.id.tvOrderTime, "${item.time}" + "下单")
                    .setText(
                        R.id.tvOrderGoodsNum,
                        "共" + NumberUtils.toChinese(item.products?.size!!) + "件"
                    )
                val mtvOrderGoodsNum = holder.getView<TextView>(R.id.tvOrderGoodsNum)
                mtvOrderGoodsNum.visibility = if (item.products != null && item.products!!.size > 0) {
                    View.VISIBLE
                } else View.GONE
                // isAppraise 0 offers writing a review; other values offer viewing it.
                if (item.isAppraise == 0) {
                    holder.setText(R.id.tvOrderOperation, "去评价")
                } else {
                    holder.setText(R.id.tvOrderOperation, "查看评价")
                }
                holder.setText(R.id.tvFuwufei, "服务费 ￥${item.fee}")
                if (item.products != null && item.products!!.size == 1) {
                    holder.setGone(R.id.layoutOrderItem, false)
                    holder.setGone(R.id.rvOrderGoodsList, true)
                    //单个
                    Glide.with(context)
                        .load(item.products!![0].img)
                        .into(holder.getView<ImageView>(R.id.ivGoodsPic))
                    // Finished single-product orders show quantity, wei and unit price, and a
                    // total of item.price minus item.fee instead of a sku estimate.
                    holder.setText(R.id.tvGoodsName, item.products!![0].title)
                        .setText(
                            R.id.tvWeight,
                            "${item.products!![0].quantity}" + "${item.products!![0].wei}" + "/" + MethodUtils.getdoubleString(
                                item.products!![0].price.toDouble()
                            ) + "元"
                        )
                        .setText(
                            R.id.tvOrderComfire,
                            "合计 ￥" + NumberUtils.priceStr(item.price!!.toDouble() - item.fee!!.toDouble())
                        )
                } else {
                    holder.setGone(R.id.layoutOrderItem, true)
                    holder.setGone(R.id.rvOrderGoodsList, false)
                    val mRvList = holder.getView<RecyclerView>(R.id.rvOrderGoodsList)
                    setMultiItem(item, mRvList, holder.getView(R.id.tvOrderComfire))
                }
            }
            //已取消
            9 -> {
                holder.setText(
                    R.id.tvOrderNum,
                    MethodUtils.getStringByID(context, R.string.order_num) + "${item.id}"
                )
                    .setText(R.id.tvOrderTime, "${item.time}" + "下单")
                    .setText(
                        R.id.tvOrderGoodsNum,
                        "共" + NumberUtils.toChinese(item.products?.size!!) + "件"
                    )
                val mtvOrderGoodsNum = holder.getView<TextView>(R.id.tvOrderGoodsNum)
                mtvOrderGoodsNum.visibility = if (item.products != null && item.products!!.size > 0) {
                    View.VISIBLE
                } else View.GONE
                // Cancelled orders always use the grid in rvCancelGoods regardless of product
                // count, and setMultiItem hides the price view for this type.
                holder.setGone(R.id.layoutOrderItem, true)
                holder.setGone(R.id.rvCancelGoods, false)
                val mRvList = holder.getView<RecyclerView>(R.id.rvCancelGoods)
                setMultiItem(item, mRvList, holder.getView(R.id.tvOrderComfire))
            }

        }
    }

    /**
     * Used by every type except 4: sets a three-column grid of OrderDetailAdapter cells, passing
     * itemType on to that adapter, then writes or hides the price line depending on the type.
     */
    private fun setMultiItem(
        item: OrderStatusBean.DataDTO.DetailData,
        recyclerView: RecyclerView,
        tvPrice: TextView
    ) {

        MethodUtils.setRvGridLayout(recyclerView, context, 3)
        recyclerView.adapter = OrderDetailAdapter(
            context,
            item.products as ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>, item.itemType
        )
        when (item.itemType) {
            // Finished orders show the real total, item.price minus item.fee; 50 and 3 pass 47 to
            // priceStr.
            5 -> {
                tvPrice.text =
                    "合计 ￥" + NumberUtils.priceStr(
                        item.price!!.toDouble() - item.fee!!.toDouble()
                    )
            }
            // Cancelled rows hide the price line entirely.
            9 -> {
                tvPrice.visibility = View.GONE
            }
            else -> {
                // Pending and accepted orders sum per-product ranges: each low bound sku[0]×sku[2]
                // goes into sku1Price and each high bound sku[1]×sku[2] into sku2Price. sku
                // [1,2,3] and [4,5,1] give 1×3+4×1=7 and 2×3+5×1=11. Products with a missing or
                // short sku add nothing.
                var sku1Price = 0.0
                var sku2Price = 0.0
                item.products?.forEach {
                    if (it.sku!=null&&it.sku!!.size>2){
                        sku1Price += it.sku!![0] * it.sku!![2]
                        sku2Price += it.sku!![1] * it.sku!![2]
                    }
                }
                val totalprice =
                    "预估价格 ￥" + MethodUtils.getdoubleString(sku1Price) + " - " + MethodUtils.getdoubleString(
                        sku2Price
                    )
                tvPrice.text = totalprice
            }
        }
    }
}
