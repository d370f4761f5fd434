/*
 * Binds shop goods rows with a title, the lowest price, an image, a quantity stepper, the stock
 * state and a trade-in price. Taps on the minus, plus, image and trade-in tag reach the host
 * through child click listeners.
 */
package uni.hyRecovery.adapter.shop

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import uni.hyRecovery.R
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.util.NumberUtils

class ShopGoodsDetailAdapter(var mContext:Context,var dataList:ArrayList<GoodsData>):
    BaseQuickAdapter<GoodsData, BaseViewHolder>(R.layout.shop_goods_detail_item,dataList){
    init {
        addChildClickViewIds(R.id.count_iv)
        addChildClickViewIds(R.id.add_iv)
        addChildClickViewIds(R.id.shop_goods_iv)
        addChildClickViewIds(R.id.back_tag_tv)
    }
    override fun convert(holder: BaseViewHolder, item: GoodsData) {
        Log.d("TAG","convert----------ShopGoodsDetailAdapter---->")
        holder.setText(R.id.title_tv,item.title)
        holder.setText(R.id.goods_price_tv,item.price_min)
        Glide.with(mContext).load(item.img).into(holder.getView<ImageView>(R.id.shop_goods_iv))
        // The minus button and the count field hide while goodsCount is 0.
        holder.getView<ImageView>(R.id.count_iv).visibility=if (item.goodsCount==0) View.GONE else View.VISIBLE
        val countEt=holder.getView<EditText>(R.id.count_et)
        countEt.visibility=if (item.goodsCount==0) View.GONE else View.VISIBLE
        countEt.setText(item.goodsCount.toString())
        // num is parsed as a Float: above 0 shows the in-stock view, and 0 or below shows the
        // out-of-stock view.
        holder.getView<View>(R.id.have_item).visibility=if ((item.num.toFloat())>0f) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.out_tv).visibility=if ((item.num.toFloat())<=0f) View.VISIBLE else View.GONE
        // A null price_back counts as 0, which hides both the tag and the trade-in price.
        val backPrice=item.price_back?:"0"
        val price=item.price_min.toDouble()
        holder.getView<View>(R.id.back_tag_tv).visibility=if (backPrice.toDouble()<=0)View.GONE else View.VISIBLE
        val backTv=holder.getView<TextView>(R.id.back_money_tv)
        backTv.visibility=if (backPrice.toDouble()<=0)View.GONE else View.VISIBLE
        // The trade-in price is price_min minus price_back; e.g. "12.5" − "2.5" gives 10.0 before
        // NumberUtils.priceStr formats it. A non-numeric string throws NumberFormatException.
        backTv.setText("换购价:￥"+NumberUtils.priceStr((price-backPrice.toDouble())))

    }
}
