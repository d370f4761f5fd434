/*
 * Lists comment image URLs, where an empty string stands for the add-image slot. Taps on the
 * clear, add and image views reach the host as child clicks.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R

class CommentsImgAdapter(context: Context, dataList: ArrayList<String>, val isNeedClose:Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_item_comments_img, dataList) {
    init {
        this.addChildClickViewIds(R.id.ivClear,R.id.ivAdd,R.id.ivComments)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // An empty item hides the image frame and shows only the add button. A non-empty item does
        // the reverse, and it shows the clear button only when isNeedClose is true.
        if (item.length == 0) {
            holder.setGone(R.id.rlImg, true)
            holder.setGone(R.id.ivAdd, false)

        } else {
            holder.setGone(R.id.rlImg, false)
            holder.setGone(R.id.ivAdd, true)
            var img=holder.getView<ImageView>(R.id.ivComments)
            Glide.with(context).load(item).into(img)
            holder.setVisible(R.id.ivClear,isNeedClose)
        }
    }
}
