/*
 * Fills the order submission rows with image, name, quantity range and an estimated price range;
 * unlike the selected-goods list it registers no clickable child views.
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
import uni.hyRecovery.util.MethodUtils

class SubmitOrderAdapter(
    context: Context,
    dataList: ArrayList<ChooseWeightBean>
) : BaseQuickAdapter<ChooseWeightBean, BaseViewHolder>(
    R.layout.layout_item_submitorder, dataList
){
    override fun convert(holder: BaseViewHolder, item: ChooseWeightBean) {
        val img = holder.getView<ImageView>(R.id.ivImg)
        Glide.with(context).load(item.imgUrl).into(img)
        holder.setText(R.id.tvName,item.name)
        holder.setText(R.id.tvWeight,"数量："+item.sku[0].toString()+"-"+
                item.sku[1].toString()+"  "+item.wei)
        // Each estimate is a quantity bound times sku[2] passed through
        // MethodUtils.getdoubleString before display, so sku must hold at least three entries; sku
        // 2, 5, 3 multiplies to 6.0 and 15.0.
        var price1 = MethodUtils.getdoubleString(item.sku[0].toDouble() * item.sku[2].toDouble())
        var price2 = MethodUtils.getdoubleString(item.sku[1].toDouble() * item.sku[2].toDouble())
        holder.setText(R.id.tvPrice,"预估：${price1}-${price2}元")

    }
}
