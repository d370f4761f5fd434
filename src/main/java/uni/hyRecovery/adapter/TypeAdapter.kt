/*
 * Lists PayTypeBean.DataDTO payment types as rows that show only each entry's name; no child views
 * are registered for clicks and no selection state is drawn.
 */
package uni.hyRecovery.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

import uni.hyRecovery.R
import uni.hyRecovery.bean.PayTypeBean

class TypeAdapter(
    context: Context,
    dataList: ArrayList<PayTypeBean.DataDTO>
) :  BaseQuickAdapter<PayTypeBean.DataDTO, BaseViewHolder>(
    R.layout.layout_item_type_window, dataList
){
    override fun convert(holder: BaseViewHolder, item: PayTypeBean.DataDTO) {
        holder.setText(R.id.tvTypeName,item.name)
    }

}
