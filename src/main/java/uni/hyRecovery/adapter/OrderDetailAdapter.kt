/*
 * Lists an order's products with image and title, plus a weight line whose content depends on the
 * itemType given at construction.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.util.MethodUtils

class OrderDetailAdapter(context: Context, dataList: ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>, val itemType: Int) :
    BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData.ProductsDTO, BaseViewHolder>(R.layout.layout_item_orderdetail, dataList) {
    override fun convert(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData.ProductsDTO) {
        holder.setText(R.id.tvGoodsName,item.title)
        var ivDetail=holder.getView<ImageView>(R.id.ivDetail)
        Glide.with(context).load(item.img).into(ivDetail)
        // For itemType 5 the row shows quantity and unit, then the price from
        // MethodUtils.getdoubleString followed by 元; for example, quantity 3 with wei 斤 starts
        // "3斤/". Every other type shows the sku band, such as "1-5斤".
        if (itemType==5){
            holder.setText(R.id.tvWeight,item.quantity.toString()+item.wei.toString()+"/"+MethodUtils.getdoubleString(item.price.toDouble())+"元")
        }else{
            holder.setText(R.id.tvWeight,"${item.sku.get(0)}-${item.sku.get(1)}${item.wei}")
        }
    }
}
