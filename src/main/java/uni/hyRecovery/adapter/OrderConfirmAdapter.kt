package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean

class OrderConfirmAdapter(context: Context, dataList: ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>) :
    BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData.ProductsDTO, BaseViewHolder>(R.layout.layout_item_orderconfirm, dataList) {
    override fun convert(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData.ProductsDTO) {
        var ivDetail=holder.getView<ImageView>(R.id.ivDetail)
        Glide.with(context).load(item.img).into(ivDetail)
        holder.setText(R.id.tvGoodsName,item.title)
        holder.setText(R.id.tvRealWeight,"实际重量:${item.quantity}${item.wei}")
        holder.setText(R.id.tvRealPrice,"实际单价:${item.price}元/${item.wei}")
        // The subtotal is quantity times price as a Float with no rounding. For example, 2.5 and 4
        // give "小计 ￥10.0".
        holder.setText(R.id.tvTotalPrice,"小计 ￥${item.quantity.toFloat()*item.price.toFloat()}")
    }
}
