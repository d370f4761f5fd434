/*
 * Renders shop goods rows with image, title, minimum price, exchange price and a count field, and
 * registers the decrease (count_iv) and add icons so taps reach the adapter's child click
 * listener; what each row shows is derived from item.goodsCount on every bind.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import uni.hyRecovery.R
import uni.hyRecovery.bean.shop.GoodsData

class ShopMenuAdapter(
    mContext: Context,
    data: MutableList<GoodsData>
) : BaseQuickAdapter<GoodsData, BaseViewHolder>(R.layout.shop_menu_item, data) {
    var mContext: Context = mContext
    init {
        addChildClickViewIds(R.id.count_iv)
        addChildClickViewIds(R.id.add_iv)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsData) {
        val imageView = holder.getView<QMUIRadiusImageView>(R.id.menu_iv)
        Glide.with(context).load(item.img).into(imageView)
        holder.setText(R.id.goods_title_tv, item.title)
        holder.setText(R.id.goods_price_tv, "￥${item.price_min}")

        // Both visibility branches are set because recycled holders keep the previous item's
        // state; a count of 0 hides the decrease icon and the count field together.
        if (item.goodsCount == 0) {
            holder.getView<ImageView>(R.id.count_iv).visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.count_iv).visibility = View.VISIBLE
        }

        holder.getView<EditText>(R.id.count_et).visibility = when (item.goodsCount) {
            0 -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
        holder.getView<EditText>(R.id.count_et).text = Editable.Factory.getInstance().newEditable(item.goodsCount.toString())
        // A null price_back is displayed as "换购价:￥0.00".
        holder.setText(R.id.dikou_price_tv, "换购价:￥${item.price_back ?: "0.00"}")

        //回收数
        if (item.deductionNumber > item.goodsCount) {
            item.deductionNumber = item.goodsCount
        }
        holder.setText(R.id.dikou_count_tv, "回收数量: ${item.deductionNumber}")
    }
}
