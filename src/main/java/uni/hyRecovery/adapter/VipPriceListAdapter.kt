/*
 * Shows VIP price options, each with its duration text, a price prefixed by a smaller currency
 * sign, and a background chosen by whether the option is selected.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

import uni.hyRecovery.R
import uni.hyRecovery.bean.VipPriceListBean

class VipPriceListAdapter(
    context: Context,
    dataList: ArrayList<VipPriceListBean>
) : BaseQuickAdapter<VipPriceListBean, BaseViewHolder>(
    R.layout.layout_item_vippricelist, dataList
){
    override fun convert(holder: BaseViewHolder, item: VipPriceListBean) {
        holder.setText(R.id.tvPriceTime,item.time)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        val price = "￥"+item.price
        val str = SpannableStringBuilder(price)
        // The 12 is in dp because the second argument is true; spanning 0 to 1 shrinks only "￥",
        // so price 30 shows a small "￥" before a full-size "30", and the span stays in range even
        // for an empty price.
        val textSize = AbsoluteSizeSpan(12,true)
        str.setSpan(textSize, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvPrice.text = str
        val view = holder.getView<RelativeLayout>(R.id.rlItemRoot)
        if (item.isSelected)
            view.setBackgroundResource(R.mipmap.vip_selected)
        else
            view.setBackgroundResource(R.mipmap.vip_unselected)
    }

}
