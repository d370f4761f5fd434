/*
 * Binds each selected ChooseWeightBean into a row with name, quantity range and unit, an estimated
 * price range and an image, and registers the clear icon so taps on it reach the adapter's child
 * click listener.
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

class SelectedGoodsAdapter(
    context: Context,
    dataList: ArrayList<ChooseWeightBean>
) : BaseQuickAdapter<ChooseWeightBean, BaseViewHolder>(
    R.layout.layout_item_selected, dataList
){
    init {
        addChildClickViewIds(R.id.ivClear)
    }
    override fun convert(holder: BaseViewHolder, item: ChooseWeightBean) {
        holder.setText(R.id.tvName,item.name)
        holder.setText(R.id.tvWeight,"数量："+item.sku[0].toString()+"-"+
                item.sku[1].toString()+"  "+item.wei)
        // Low and high estimates are each quantity bound times sku[2], so sku needs at least three
        // entries; sku 2, 5, 3 gives 6.0 and 15.0, shown unformatted as "预估：6.0-15.0元".
        var price1:Double = item.sku[0].toDouble() * item.sku[2].toDouble()
        var price2:Double = item.sku[1].toDouble() * item.sku[2].toDouble()
        holder.setText(R.id.tvPrice,"预估：$price1-${price2}元")
        val img = holder.getView<ImageView>(R.id.ivImg)
        Glide.with(context).load(item.imgUrl).into(img)
    }

}
