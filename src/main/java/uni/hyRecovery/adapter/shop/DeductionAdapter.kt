/*
 * Lists goods that can be chosen for a deduction. Each row shows the deduction count, the title
 * and the deduction amount, and the count controls show only while the item's clickDeduction flag
 * is set. Taps on the count, add, radio and name views go to the child-click listener, while this
 * adapter only reads the flag and the count.
 */
package uni.hyRecovery.adapter.shop

import android.view.View
import android.widget.RadioButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import uni.hyRecovery.R
import uni.hyRecovery.bean.shop.GoodsData

class DeductionAdapter(var dataList: ArrayList<GoodsData>) :
    BaseQuickAdapter<GoodsData, BaseViewHolder>(
        R.layout.item_deduction,
        dataList
    ) {
    init {
        addChildClickViewIds(R.id.count_iv)
        addChildClickViewIds(R.id.add_iv)
        addChildClickViewIds(R.id.select_radio)
        addChildClickViewIds(R.id.shop_name_tv)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsData) {
        holder.setText(R.id.count_et, item.deductionNumber.toString())
        holder.setText(R.id.shop_name_tv, item.title)
        holder.setText(R.id.money_tv, "抵扣：￥" + computerDeductionPrice(item))

        // The radio's isSelected, not isChecked, mirrors the flag.
        holder.getView<RadioButton>(R.id.select_radio).isSelected = item.clickDeduction
        holder.getView<View>(R.id.count_item).visibility = if (item.clickDeduction) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns 0 unless the item is selected. Otherwise it multiplies price_back by deductionNumber
     * as floats and rounds to two decimals. Example: price_back 1.5 and deductionNumber 3 give
     * 4.5, shown as "抵扣：￥4.5".
     */
    fun computerDeductionPrice(item: GoodsData): Float {

        var totalPrice = 0.0
        if (item.clickDeduction) {
            totalPrice += item.price_back.toFloat() * item.deductionNumber.toFloat()
        }
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        val show = df.format(totalPrice).toFloat() //返回的是String类型的
        return show
    }

}
