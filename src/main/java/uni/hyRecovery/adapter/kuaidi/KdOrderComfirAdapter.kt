package uni.hyRecovery.adapter.kuaidi

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import uni.hyRecovery.R
import uni.hyRecovery.adapter.shop.OrderConfirmAdapter
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.util.NumberUtils

/**
 * Courier orders waiting for the user to confirm (type 3): as the shop's, with the parcels, and
 * the fee as the total.
 */
class KdOrderComfirAdapter(
    type: Int, orderType: Int, orderListData: ArrayList<OrderStatusBean.DataDTO.DetailData>
) : OrderConfirmAdapter(type, orderType, orderListData) {

    override fun goodsAdapter(products: ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>) =
        KdConfirmGoodsAdapter(orderType, products)

    override fun showMoney(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData) {
        holder.getView<View>(R.id.goods_fee_tv).visibility = View.GONE
        holder.setText(R.id.totalMoneyTv, "￥" + NumberUtils.priceStr((item.fee ?: "0").toDouble()))
    }
}
