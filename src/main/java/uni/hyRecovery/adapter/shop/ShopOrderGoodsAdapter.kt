/*
 * Binds order goods rows with an image, title, x-count, price and a trade-in deduction line, whose
 * row is clickable through a child click listener.
 */
package uni.hyRecovery.adapter.shop

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import uni.hyRecovery.R
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.util.NumberUtils

class ShopOrderGoodsAdapter(var dataList:ArrayList<GoodsData>):
    BaseQuickAdapter<GoodsData, BaseViewHolder>(R.layout.shop_order_goods_item,dataList){

    init {
        addChildClickViewIds(R.id.back_item)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsData) {
        val iv=holder.getView<QMUIRadiusImageView>(R.id.goods_iv)
        Glide.with(context).load(item.img).into(iv)
        holder.setText(R.id.title_tv,item.title)
        holder.setText(R.id.goods_count_tv,"x"+item.goodsCount)
        holder.setText(R.id.goods_price_tv,"￥"+item.price_min)
        val backPrice=item.price_back?:"0.0"
        // Caps deductionNumber at goodsCount by writing back into the item, so the cap stays in
        // the list.
        if (item.deductionNumber>item.goodsCount){
            item.deductionNumber=item.goodsCount
        }
        // e.g. goodsCount 2, deductionNumber 3 and price_back "1.5" give a deduction of 2 × 1.5 =
        // 3.0.
        holder.setText(R.id.back_money_tv,"回收换购:"+"-￥"+ NumberUtils.priceStr(item.deductionNumber*(backPrice.toDouble())))
        // The deduction row hides when price_back is null or zero.
        holder.getView<View>(R.id.back_item).visibility=if (backPrice.toDouble()==0.0)View.GONE else View.VISIBLE

    }
}
