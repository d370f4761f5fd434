/*
 * Shows a centred popup that sums up a shop order: address and contact, delivery time, note, a
 * grid of goods, a per-item deduction list and a total. The constructor inflates the layout, binds
 * the views and builds both adapters around goodsList. showDialog then refills that list, and
 * updateWidget and updateMoney fill in the text. Taps in the deduction list change clickDeduction
 * and deductionNumber on the GoodsData items themselves, then refresh the list and the total.
 * Confirming closes the popup and passes the same, already edited list to
 * PostOrderListener.submit.
 */
package uni.hyRecovery.activity.dialog

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import uni.hyRecovery.R
import uni.hyRecovery.adapter.shop.DeductionAdapter
import uni.hyRecovery.adapter.shop.ShopSubmitOrderAdapter
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.view.CustomPopupWindow
import uni.hyRecovery.view.GridSpaceItemDecoration

class PostShopOrderDialog(var context: Context, var callback: PostOrderListener) {

    val TAG = "PostShopOrderDialog"
    /**
     * Both adapters are built with this instance, and it is filled in place.
     */
    var goodsList: ArrayList<GoodsData> = arrayListOf()
    var dialog: CustomPopupWindow? = null

    var address_tv: TextView? = null
    var phone_tv: TextView? = null
    var time_tv: TextView? = null
    var note_tv: TextView? = null

    var total_order_tv: TextView? = null
    var total_money_tv: TextView? = null
    var tvRecycleType: TextView? = null
    var close_iv: ImageView? = null
    var order_recyc: RecyclerView? = null
    var deduction_recycler: RecyclerView? = null
    var tvConfirSubmit: TextView? = null

    /**
     * Set only by showDialog; while null, updateWidget leaves the address and phone views as they
     * are.
     */
    var addressData: AddressBean.DataDTO? = null

    var orderAdapter: ShopSubmitOrderAdapter? = null
    var deductionAdapter: DeductionAdapter? = null

    init {
        dialog = getCenterBasePopupwindow(context, R.layout.dialog_submit_shop_order)

        // The popup takes 90% of the screen width and 70% of its height.
        dialog?.width = (dialog!!.context.resources.displayMetrics.widthPixels * 0.9f).toInt()
        dialog?.height = (dialog!!.context.resources.displayMetrics.heightPixels * 0.7f).toInt()

        address_tv = dialog?.findViewById(R.id.address_tv)
        phone_tv = dialog?.findViewById(R.id.phone_tv)
        time_tv = dialog?.findViewById(R.id.time_tv)
        note_tv = dialog?.findViewById(R.id.note_tv)
        total_order_tv = dialog?.findViewById(R.id.total_order_tv)
        total_money_tv = dialog?.findViewById(R.id.total_money_tv)
        tvRecycleType = dialog?.findViewById(R.id.tvRecycleType)
        close_iv = dialog?.findViewById(R.id.close_iv)
        order_recyc = dialog?.findViewById(R.id.order_recyc)
        tvConfirSubmit = dialog?.findViewById(R.id.tvConfirSubmit)
        deduction_recycler = dialog?.findViewById(R.id.deduction_recycler)


        // Views must be bound before these calls, because both read the fields. initClick must
        // follow initRecyclerview: deductionAdapter is null before then, and the listener would be
        // skipped without any error.
        initRecyclerview()

        initClick()


    }


    fun initRecyclerview() {
        orderAdapter = ShopSubmitOrderAdapter(goodsList)
        order_recyc?.apply {
            layoutManager =
                object : GridLayoutManager(this.context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
            addItemDecoration(GridSpaceItemDecoration(2, 20, 20))
            adapter = orderAdapter
        }

        deductionAdapter = DeductionAdapter(goodsList)
        deduction_recycler?.apply {
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = deductionAdapter
        }
    }

    fun initClick() {
        tvConfirSubmit?.setOnClickListener {
            // The popup is closed before the callback runs. The callback receives goodsList with
            // the deduction choices made in this popup.
            dialog?.dismiss()
            callback.submit(goodsList)
        }

        close_iv?.setOnClickListener {
            dialog?.dismiss()
        }

        deductionAdapter?.setOnItemChildClickListener { _, childView, position ->
            val data = deductionAdapter!!.getItem(position)
            when (childView.id) {
                R.id.select_radio -> {
                    // Items whose price_back is zero or less cannot be toggled and only show a
                    // toast. Turning deduction on sets deductionNumber to the full goodsCount;
                    // turning it off sets it to 0.
                    if (data.price_back.toDouble() <= 0) {
                        Toast.makeText(context, "该商品不支持抵扣00", Toast.LENGTH_SHORT).show()
                        return@setOnItemChildClickListener
                    }
                    data.clickDeduction = !data.clickDeduction
                    data.deductionNumber =
                        if (data.clickDeduction) data.goodsCount else 0
                }
                R.id.shop_name_tv -> {
                    if (data.price_back.toDouble() <= 0) {
                        Toast.makeText(context, "该商品不支持抵扣00", Toast.LENGTH_SHORT).show()
                        return@setOnItemChildClickListener
                    }
                    data.clickDeduction = !data.clickDeduction
                    data.deductionNumber =
                        if (data.clickDeduction) data.goodsCount else 0
                }
                R.id.count_iv -> {
                    // Decreasing stops at 0. When it reaches 0, deduction is switched off, so 1
                    // goes to 0 and clickDeduction becomes false.
                    if (data.deductionNumber == 0) {
                        return@setOnItemChildClickListener
                    }
                    if (!data.clickDeduction) {
                        Toast.makeText(context, "该商品不支持抵扣01", Toast.LENGTH_SHORT).show()
                        return@setOnItemChildClickListener
                    }
                    data.deductionNumber = data.deductionNumber - 1
                    if (data.deductionNumber == 0) {
                        data.clickDeduction = false
                    }
                }
                R.id.add_iv -> {
                    // Increasing is capped at goodsCount and only works while deduction is on, so
                    // with goodsCount 3 the count goes up to 3 and no further.
                    if (data.deductionNumber >= data.goodsCount) {
                        return@setOnItemChildClickListener
                    }
                    if (!data.clickDeduction) {
                        Toast.makeText(context, "该商品不支持抵扣02", Toast.LENGTH_SHORT).show()
                        return@setOnItemChildClickListener
                    }
                    data.deductionNumber = data.deductionNumber + 1

                }

            }
            // Every path that changes an item reaches these two lines. Paths that show a toast
            // return before them, so nothing is redrawn for those.
            deductionAdapter?.notifyDataSetChanged()
            updateMoney()
        }


    }


    fun updateWidget(transportStr: String, noteStr: String) {

        addressData?.let {
            address_tv?.text = it.remark
            phone_tv?.text =
                "${MethodUtils.getFormatName(it.receiver)}   ${if (it.sexy == 0) "女士" else "先生"}   ${
                    MethodUtils.getFormatPhone(it.phone)
                }"
        }
        time_tv?.text = transportStr
        note_tv?.text = context.resources.getString(R.string.remark) + noteStr
        // Counts list entries, not the sum of goodsCount, so two lines of 3 goods each count as 2.
        total_order_tv?.text = "共${NumberUtils.toChinese(goodsList.size)}件"

        updateMoney()


    }

    /**
     * Sums goods total, already less the deductions, plus fee. With a threshold of 99, a fee of 10
     * and a goods total of 50 less a deduction of 5, this shows 45 + 10.
     */
    fun updateMoney() {
        // Both settings fall back to "0" when missing, and toFloat is called on them in the next
        // lines.
        val priceLimit =  MyApplication.systemSettingMap.get("fee_shop_price") ?: "0"
        val freightPrice = MyApplication.systemSettingMap.get("fee_shop") ?: "0"
        // the shop fee only applies below the free-fee threshold
        val fee = if (computerPrice() < priceLimit.toFloat() && goodsList.size > 0) {
            freightPrice
        } else "0"
        total_money_tv?.text = "￥" + NumberUtils.priceStr(computerPrice() + fee.toFloat())


    }

    fun showDialog(goodsData: List<GoodsData>,
                   address: AddressBean.DataDTO,
                   transportStr: String,
                   noteStr: String) {
        // The list is refilled rather than replaced, then both adapters are notified, so they
        // redraw from the same instance.
        goodsList.clear()
        Log.d(TAG, "下单数据--------------${goodsData}")
        goodsList.addAll(goodsData)
        addressData = address
        orderAdapter?.notifyDataSetChanged()
        deductionAdapter?.notifyDataSetChanged()

        updateWidget(transportStr, noteStr)

        dialog?.showPopupWindow()
    }


    /**
     * For each item this adds price_min × goodsCount and subtracts price_back × deductionNumber. A
     * null price_back counts as zero, and deductionNumber is clamped in place to goodsCount.
     * Example: 3 items at 20 with price_back 5 and deductionNumber 2 give 60 − 10 = 50.
     */
    fun computerPrice(): Float {
        var totalPrice = 0.0
        goodsList.forEach {
            var backMoney = it.price_back ?: "0.0"
            if (it.deductionNumber>it.goodsCount){
                it.deductionNumber= it.goodsCount
            }
            val deductionMoney = backMoney.toDouble()*it.deductionNumber
            totalPrice = (it.price_min.toFloat() * it.goodsCount) - deductionMoney + totalPrice
        }
        // "0.##" keeps at most two decimals. Locale.US makes the separator a dot, so toFloat can
        // parse the text: 50.0 becomes "50" and then 50.0f.
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        return df.format(totalPrice).toFloat()
    }

    /**
     * Only items with clickDeduction set contribute price_back × deductionNumber, with the same
     * two-decimal rounding as computerPrice.
     */
    fun computerDeductionPrice(): Float {
        var deductionPrice = 0.0
        goodsList.forEach {
            if (it.clickDeduction) {
                deductionPrice =
                    (it.price_back.toFloat() * it.deductionNumber) + deductionPrice
            }
        }
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        return df.format(deductionPrice).toFloat()
    }

    /**
     * Called once when the order is confirmed, with the list the dialog holds.
     */
    interface PostOrderListener {
        fun submit(goodsData: List<GoodsData>)
    }

}
