/*
 * Binds each GoodsData in dataList to a shop_submit_order_item row, loading the item image with
 * Glide and showing its title and count.
 */
package uni.hyRecovery.adapter.shop

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import uni.hyRecovery.R
import uni.hyRecovery.bean.shop.GoodsData

class ShopSubmitOrderAdapter(var dataList: ArrayList<GoodsData>) :
    BaseQuickAdapter<GoodsData, BaseViewHolder>(R.layout.shop_submit_order_item, dataList) {
    override fun convert(holder: BaseViewHolder, item: GoodsData) {
        val imageView = holder.getView<QMUIRadiusImageView>(R.id.order_iv)
        Glide.with(context)
            .load(item.img)
            .into(imageView)
        // The count is shown with an x prefix, so a goodsCount of 2 appears as x2.
        holder.setText(R.id.order_count_tv,"x"+item.goodsCount)
        holder.setText(R.id.order_tv,item.title)
    }

}
