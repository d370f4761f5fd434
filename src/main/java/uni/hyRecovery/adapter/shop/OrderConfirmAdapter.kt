/*
 * Binds each order awaiting confirmation into order_confirm_item: header texts, a nested goods
 * list, money lines and the delivery person. convert fixes the order of steps and leaves the goods
 * adapter and the money lines to two open hooks, which the courier subclass overrides to swap the
 * goods rows and drop the freight. Taps on the delivery-person item and the confirm button reach
 * the owner through the child-click listener.
 */
package uni.hyRecovery.adapter.shop

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.util.NumberUtils

/**
 * Shop orders waiting for the user to confirm receipt (type 4): the goods, freight and total,
 * the delivery person, and the confirm button.
 */
open class OrderConfirmAdapter(
    var type: Int, var orderType: Int, orderListData: ArrayList<OrderStatusBean.DataDTO.DetailData>
) : BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData, BaseViewHolder>(R.layout.order_confirm_item, orderListData) {

    /**
     * Taps on these views go to the adapter's child-click listener.
     */
    init {
        addChildClickViewIds(R.id.npc_item)
        addChildClickViewIds(R.id.tvConfirSubmit)
    }

    override fun convert(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData) {
        holder.setText(R.id.tvOrderNum, context.resources.getString(R.string.order_num) + item.id)
        holder.setText(R.id.tvOrderTime, item.timeVisit + " " + context.resources.getString(R.string.order_create))
        val recyc = holder.getView<RecyclerView>(R.id.confirm_recyc)
        val products = item.products
        // Rows are recycled, so both branches set visibility and the count text again; three
        // products show "共三件".
        if (products != null && products.size > 0) {
            recyc.visibility = View.VISIBLE
            // The nested RecyclerView is reused across orders, so each bind gives it a fresh
            // layout manager and adapter.
            recyc.layoutManager = LinearLayoutManager(recyc.context)
            recyc.adapter = goodsAdapter(products as ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>)
            holder.setText(R.id.goods_size_tv, "共" + NumberUtils.toChinese(products.size) + "件")
        } else {
            recyc.visibility = View.GONE
            holder.setText(R.id.goods_size_tv, "")
        }
        showMoney(holder, item)
        holder.setText(R.id.npc_tv, "配送员：" + item.reNick + " " + item.reUname)
    }

    /** The goods of one order. */
    protected open fun goodsAdapter(products: ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>): RecyclerView.Adapter<*> =
        ConfirmGoodsAdapter(orderType, products)

    /** The freight and the total, price plus freight. */
    protected open fun showMoney(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData) {
        val fee = (item.fee ?: "0").toDouble()
        holder.setText(R.id.goods_fee_tv, "运费：￥" + NumberUtils.priceStr(fee))
        holder.setText(R.id.totalMoneyTv, "￥" + NumberUtils.priceStr((item.price ?: "0").toDouble() + fee))
    }
}
