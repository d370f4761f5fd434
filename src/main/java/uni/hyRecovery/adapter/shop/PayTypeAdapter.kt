/*
 * Shows payment choices as single-select rows. chooseType stores a position and redraws every row,
 * convert marks the row whose position matches as selected, and chooseItem returns that row's
 * bean, or null when nothing is chosen. Each row also shows a bind link when it is unbound and an
 * account line when its description is non-empty.
 */
package uni.hyRecovery.adapter.shop

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import uni.hyRecovery.R

class PayTypeAdapter(var dateList: ArrayList<PayTypeBean>) : BaseQuickAdapter<PayTypeBean, BaseViewHolder>(
    R.layout.layout_item_tixian,dateList
) {

    /**
     * -1 means no row is chosen.
     */
    var choosePositioin=-1

    init {
        addChildClickViewIds(R.id.tvAddType)
    }

    fun chooseType(position: Int) {
        choosePositioin=position
        notifyDataSetChanged()
    }

    val chooseItem: PayTypeBean? get() {
        if (choosePositioin==-1)return null

        return getItem(choosePositioin)
    }

    override fun convert(holder: BaseViewHolder, item: PayTypeBean) {
        holder.setImageResource(R.id.ivTiXian, if (getItemPosition(item)==choosePositioin)R.drawable.tixian_selected else
        R.drawable.tixian_unselected)


        holder.setImageResource(R.id.ivTixianIcon, item.payImg)
        holder.setText(R.id.tvTixianName, item.payTypeStr)

        val tvAddType = holder.getView<TextView>(R.id.tvAddType)
        val tvTixianAccount = holder.getView<TextView>(R.id.tvTixianAccount)
        tvAddType.text = tvAddType.context.resources.getString(R.string.go_bing)
        // The bind link shows only when bind is 0.
        tvAddType.visibility = if (item.bind==0) View.VISIBLE else View.GONE

        tvTixianAccount.text = item.desc
        tvTixianAccount.visibility = if (TextUtils.isEmpty(item.desc)) View.GONE else View.VISIBLE
    }
}
