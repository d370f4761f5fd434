/*
 * Binds ChooseWeightBean items into order-detail rows showing the name, quantity range and image,
 * with no price and no click targets.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

import uni.hyRecovery.R
import uni.hyRecovery.bean.ChooseWeightBean

class SubmitOrderItemAdapter(
    context: Context,
    dataList: ArrayList<ChooseWeightBean>
) :
    BaseQuickAdapter<ChooseWeightBean, BaseViewHolder>(
        R.layout.layout_item_orderdetail,
        dataList
    ) {
    override fun convert(holder: BaseViewHolder, item: ChooseWeightBean) {
        holder.setText(R.id.tvName,item.name)
        // Range and unit are joined with no prefix or space, so sku 2 and 5 with wei "kg" show
        // "2-5kg"; only sku[0] and sku[1] are read.
        holder.setText(R.id.tvWeight,item.sku[0].toString()+"-"+item.sku[1].toString()+item.wei)
        var ivDetail = holder.getView<ImageView>(R.id.ivDetail)
        Glide.with(context).load(item.imgUrl).into(ivDetail)
    }
}
