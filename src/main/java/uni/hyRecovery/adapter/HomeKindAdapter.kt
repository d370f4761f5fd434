/*
 * Renders recycling kinds in one of two layouts, picked once at construction by isText: an icon
 * grid with titles, or a text list with a selection highlight and a count badge. convert branches
 * on the same isText, so it only looks up view ids that exist in the chosen layout.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.RecycleKindBean
import uni.hyRecovery.util.NumberUtils

class HomeKindAdapter(
    context: Context,
    dataList: ArrayList<RecycleKindBean.DataDTO>,
    val isText: Boolean,
    type: Int = 0
) :
    BaseQuickAdapter<RecycleKindBean.DataDTO, BaseViewHolder>(
        if (!isText) R.layout.layout_item_homekind else R.layout.layout_item_kind_text,
        dataList
    ) {
    /**
     * Chooses the selected text color: 0 gives color_39B54A and any other value gives
     * color_ED1C24. A new value shows only in rows bound after it is set.
     */
    var type = type

    override fun convert(holder: BaseViewHolder, item: RecycleKindBean.DataDTO) {
        if (isText) {
            val mKindName = holder.getView<TextView>(R.id.tvKindName)
            mKindName.text = item.name
            val count_tip_tv = holder.getView<TextView>(R.id.count_tip_tv)
            count_tip_tv.visibility =
                if (item.chooseGoodsCount > 0) View.VISIBLE else View.GONE
            // The badge shows only when the count is above zero and stops at 99, so 150 chosen
            // goods shows "99".
            count_tip_tv.text = if (item.chooseGoodsCount > 99) "99" else
                item.chooseGoodsCount.toString()
            if (item.isSelected) {
                mKindName.setBackgroundColor(Color.WHITE)
                mKindName.setTextColor(if (type == 0) ContextCompat.getColor(context, R.color.color_39B54A) else ContextCompat.getColor(context, R.color.color_ED1C24))
            } else {
                mKindName.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F2F2F2))
                mKindName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            }
        } else {
            val mIcon = holder.getView<ImageView>(R.id.ivIcon)
            // Id -1 marks the more entry, which gets the bundled more image and no title text.
            if (item.id == -1) {
                Glide.with(context).load(R.mipmap.more).into(mIcon)
            } else {
                Glide.with(context).load(NumberUtils.getImageRamdomNum(item.img, 100)).into(mIcon)
                holder.setText(R.id.tvTitle, item.name)
            }
        }
    }
}
