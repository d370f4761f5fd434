/*
 * Lists each product of an order with its image, title, real weight, real unit price and a
 * subtotal derived from the weight and price.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.util.NumberUtils

class OrderConfirmAdapter(context: Context, dataList: ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>) :
    BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData.ProductsDTO, BaseViewHolder>(R.layout.layout_item_orderconfirm, dataList) {
    override fun convert(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData.ProductsDTO) {
        var ivDetail=holder.getView<ImageView>(R.id.ivDetail)
        Glide.with(context).load(item.img).into(ivDetail)
        holder.setText(R.id.tvGoodsName,item.title)
        // Both lines end in the item's unit wei. For example, quantity 3.4 with wei 斤 reads
        // "实际重量:3.4斤", and price 6.00 reads "实际单价:6.00元/斤".
        holder.setText(R.id.tvRealWeight,"实际重量:${item.quantity}${item.wei}")
        holder.setText(R.id.tvRealPrice,"实际单价:${item.price}元/${item.wei}")
        // The subtotal is quantity times price, shown to two decimals as money is elsewhere. For
        // example, 3.4 and 6.00 give "小计 ￥20.40".
        holder.setText(R.id.tvTotalPrice,"小计 ￥${NumberUtils.priceStr(item.quantity.toFloat()*item.price.toFloat())}")
    }
}
