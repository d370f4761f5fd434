/*
 * Shows each payment option row with its name, its icon and a selected or unselected mark taken
 * from item.isSelected. The adapter only reflects that flag, so the code that toggles it must
 * refresh the list for the marks to change.
 */
package uni.hyRecovery.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.CustomPayTypeBean

class PayTypeListAdapter(
    context: Context,
    dataList: ArrayList<CustomPayTypeBean>
) : BaseQuickAdapter<CustomPayTypeBean, BaseViewHolder>(R.layout.layout_item_paytypelist, dataList) {

    override fun convert(holder: BaseViewHolder, item: CustomPayTypeBean) {
        if (item.isSelected) {
            holder.setImageResource(R.id.ivPayChoose, R.mipmap.vip_pay_selected)
        } else {
            holder.setImageResource(R.id.ivPayChoose, R.mipmap.vip_pay_unselected)
        }
        holder.setText(R.id.tvPayType, item.payName)
            .setImageResource(R.id.ivPayIcon, item.payIcon)
    }

}
