/*
 * Renders withdrawal method rows with a name, icon and selection mark, and registers the add label
 * and the confirm area for the adapter's child click listener.
 */
package uni.hyRecovery.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

import uni.hyRecovery.R
import uni.hyRecovery.bean.WithDrawBean

class TiXianAdapter(
    context: Context,
    dataList: ArrayList<WithDrawBean>
) : BaseQuickAdapter<WithDrawBean, BaseViewHolder>(
    R.layout.layout_item_tixian, dataList
){
    init {
        addChildClickViewIds(R.id.tvAddType,R.id.llConfirmType)
    }
    override fun convert(holder: BaseViewHolder, item: WithDrawBean) {
        // Each flag sets both states because holders are reused; isAdd true hides the add label,
        // false shows it.
        if (item.isAdd)
            holder.setGone(R.id.tvAddType,true)
        else
            holder.setGone(R.id.tvAddType,false)

        holder.setText(R.id.tvTixianName,"提现到"+item.name)
        // item.img is used as a drawable resource id, not a URL.
        holder.setImageResource(R.id.ivTixianIcon,item.img)
        if (item.isSelected)
            holder.setImageResource(R.id.ivTiXian,R.drawable.tixian_selected)
        else
            holder.setImageResource(R.id.ivTiXian,R.drawable.tixian_unselected)

    }
}
