/*
 * Binds account ledger entries into list rows and tells callers where a new year-month group
 * starts, so a header can be drawn above each month's first row. isGroupHead relies on
 * getGroupName, and both read dataList by index, so any position passed in must be a valid index
 * into that list.
 */
package uni.hyRecovery.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.bean.AccountDetailBean

class AccountDetailAdapter(
    context: Context,
    val dataList: ArrayList<AccountDetailBean.Data.DataDTO>
) : BaseQuickAdapter<AccountDetailBean.Data.DataDTO, BaseViewHolder>(R.layout.layout_item_account_detail, dataList) {
    override fun convert(holder: BaseViewHolder, item: AccountDetailBean.Data.DataDTO) {
        holder.setText(R.id.tvAccountType, item.typeName)
        holder.setText(R.id.tvTime, item.date)
        holder.setText(R.id.tvNumber, item.coin)
        holder.setText(R.id.tvBalance, "账户余额:"+item.balance)
    }
    /**
     * 当前item是否为新分组的第一个
     */
    fun isGroupHead(position: Int): Boolean {
        // The first row always opens a group, because there is no earlier row to compare it with.
        if (position == 0||dataList.size==1) {
            return true
        } else {
            //当前item的分组.比较的方式是年月
            var itemYearAndMon = getGroupName(position)
            val lastYearAndMon = getGroupName(position - 1)
            return itemYearAndMon != lastYearAndMon
        }
    }

    /**
     * 分组中显示的文本.2020-06
     */
    fun getGroupName(position: Int): String {
        // Takes the part of date before the first space, then cuts it at its last '-'. For
        // example, "2020-06-15 10:20" becomes "2020-06-15", and then "2020-06".
        var date = dataList.get(position).date
        var dateSplit = date.split(" ")
        var yearMon=dateSplit[0]
        var temp = yearMon.lastIndexOf("-")
        return yearMon.substring(0, temp)
    }
}
