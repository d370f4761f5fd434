/*
 * Renders selectable weight bands for a goods item, each with a reference unit price, and styles
 * the chosen band differently from the rest.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.ChooseWeightBean

class ChooseWeightAdapter(context: Context, val wei: String, dataList: ArrayList<ChooseWeightBean>) :
    BaseQuickAdapter<ChooseWeightBean, BaseViewHolder>(R.layout.layout_item_goodsweight, dataList) {
    override fun convert(holder: BaseViewHolder, item: ChooseWeightBean) {
        var mWeight = holder.getView<TextView>(R.id.tvWeight)
        var mWeightPrice = holder.getView<TextView>(R.id.tvWeightPrice)
        var mBg = holder.getView<RelativeLayout>(R.id.rlWeight)
        // sku is read by position: entries 0 and 1 are the band bounds and entry 2 is the
        // reference price, so every item needs at least three entries. For example, sku 1, 5, 2.5
        // with wei 斤 shows "1-5斤" and "(参考价: 2.5元/斤)".
        mWeight.text = "${item.sku.get(0)}-${item.sku.get(1)}${wei}"
        mWeightPrice.text ="(参考价: ${item.sku.get(2)}元/$wei)"
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // highlight of an item bound to it earlier.
        if (item.isSelected){
            mBg.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_e6f9c5)
            mWeight.setTextColor(ContextCompat.getColor(context, R.color.color_7EB723))
            mWeightPrice.setTextColor(ContextCompat.getColor(context, R.color.color_7EB723))
        }else{
            mBg.background = ContextCompat.getDrawable(context, R.drawable.bg_grey_stroke)
            mWeight.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            mWeightPrice.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        }
    }
}
