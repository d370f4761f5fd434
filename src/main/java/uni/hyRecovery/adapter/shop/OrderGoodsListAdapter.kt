/*
 * Fills one product cell of an order: loads the product image with Glide, showing a placeholder
 * until it arrives, then writes a count text and a label text whose sources depend on orderType.
 * OrderListAdapter creates this adapter for each order's product grid.
 */
package uni.hyRecovery.adapter.shop

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean

class OrderGoodsListAdapter(var orderType:Int,var dataList:ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>):
    BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData.ProductsDTO, BaseViewHolder>(R.layout.shop_submit_order_item,dataList){
    override fun convert(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData.ProductsDTO) {
        val view =holder.getView<QMUIRadiusImageView>(R.id.order_iv)
        Glide.with(context).load(item.img).placeholder(R.mipmap.kuaidi_ic).into(view)
        // orderType 2 shows code and express in place of quantity and title.
        if (orderType==2) {
            holder.setText(R.id.order_count_tv, "${item.code}")
            holder.setText(R.id.order_tv, item.express)
        }else{
            holder.setText(R.id.order_count_tv, "x${item.quantity}")
            holder.setText(R.id.order_tv, item.title)
        }
    }
}
