/*
 * Binds news items to list rows, loading each cover with Glide from img and showing the title,
 * intro and date as plain text.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.NewsBean

class HomeNewsAdapter(context: Context, dataList: ArrayList<NewsBean.DataDTO>) :
    BaseQuickAdapter<NewsBean.DataDTO, BaseViewHolder>(R.layout.layout_item_news, dataList) {
    /**
     * Each call overwrites every view in the row, so a recycled row never shows an earlier item's
     * data.
     */
    override fun convert(holder: BaseViewHolder, item: NewsBean.DataDTO) {
        val mNewsImg = holder.getView<ImageView>(R.id.ivNews)
        Glide.with(context).load(item.img).into(mNewsImg)
        holder.setText(R.id.tvNewsTitle, item.title)
        holder.setText(R.id.tvNewsContent, item.intro)
        holder.setText(R.id.tvNewsTime, item.date)
    }
}
