/*
 * Shows saved delivery addresses, each with its receiver and phone, and marks the one flagged as
 * default.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.AddressBean

class AddressAdapter(context: Context, dataList: ArrayList<AddressBean.DataDTO>) :
    BaseQuickAdapter<AddressBean.DataDTO, BaseViewHolder>(R.layout.layout_item_address, dataList) {
    /**
     * Registering tvModify lets the host receive its taps through the adapter's child-click
     * listener.
     */
    init {
        this.addChildClickViewIds(R.id.tvModify)
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean.DataDTO) {
        holder.setText(R.id.tvAddress, item.addr)
        holder.setText(R.id.tvInfo, "${item.receiver}   ${item.phone}")
        val mDefault = holder.getView<TextView>(R.id.tvDefault)
        val status = item.status
        // Only status 1 shows the default tag; null or any other value hides it. Both branches set
        // the visibility because a recycled row keeps its last value.
        if (status != null&&status==1) {
            mDefault.visibility=View.VISIBLE
        }else{
            mDefault.visibility=View.GONE
        }
    }
}
