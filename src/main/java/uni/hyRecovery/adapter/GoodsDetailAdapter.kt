/*
 * Shows goods with an image, a title and a price range per weight unit. For example, priceMin 2,
 * priceMax 5 and wei 斤 give "2元 - 5元/斤".
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.GoodsDetailBean
import uni.hyRecovery.util.NumberUtils

class GoodsDetailAdapter(context: Context, dataList: ArrayList<GoodsDetailBean.DataDTO>) :
    BaseQuickAdapter<GoodsDetailBean.DataDTO, BaseViewHolder>(R.layout.layout_item_goodsdetail, dataList) {
    override fun convert(holder: BaseViewHolder, item: GoodsDetailBean.DataDTO) {
        val mDetail = holder.getView<ImageView>(R.id.ivDetail)
        // The image path goes through NumberUtils.getImageRamdomNum with 100 before Glide loads it
        // into the row.
        Glide.with(context).load(NumberUtils.getImageRamdomNum(item.img, 100)).into(mDetail)
        holder.setText(R.id.tvGoodsName, item.title)
        holder.setText(R.id.tvGoodsPrice, "${item.priceMin}元 - ${item.priceMax}元/${item.wei}")
    }
}
