/*
 * Walks the user from a list of chosen goods to a paid order. It handles the delivery mode and
 * time slot, the address, the totals, the order submission and the payment. initView reads the
 * goods from the "goods" intent extra, then builds the wheels, dialogs and list and observes the
 * view model, while initData asks for the address list. The commit button opens
 * PostShopOrderDialog, whose submit calls viewModel.zipGet, and a successful order fills orderInfo
 * and opens PayOrderDialog. The goPay step calls viewModel.pay, and results return through the
 * LiveData observers, the PayResultListener callbacks and a WechatPayEvent subscriber. The goods
 * list and the freight rule are shared by the price display, the submit amount and the pay dialog
 * amount.
 */
package uni.hyRecovery.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.google.gson.Gson

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_shop_submit_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals

import uni.hyRecovery.R
import uni.hyRecovery.activity.dialog.BackDialog
import uni.hyRecovery.activity.dialog.PayOrderDialog
import uni.hyRecovery.activity.dialog.PostShopOrderDialog
import uni.hyRecovery.activity.usercenter.myaccount.AddBankCardActivity
import uni.hyRecovery.activity.usercenter.myaccount.RealNameActivity
import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.adapter.shop.PayTypeBean
import uni.hyRecovery.adapter.shop.ShopOrderGoodsAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.bean.shop.SubmitOrderBean
import uni.hyRecovery.event.SubmitSuccessEvent
import uni.hyRecovery.event.WechatPayEvent
import uni.hyRecovery.model.shop.ShopSumitOrderViewModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.pay.AliPayReultBean
import uni.hyRecovery.util.pay.PayListenerUtils
import uni.hyRecovery.util.pay.PayResultListener
import uni.hyRecovery.util.pay.PayUtil

class ShopSubmitOrderActivity : BaseActivity(), PayResultListener {
    val TAG = "ShopSubmitOrderActivity"

    override fun getLayout(): Int {
        return R.layout.activity_shop_submit_order
    }

    /**
     * A plain instance created with the activity; registerData observes its LiveData fields, so
     * those observers must be attached before any request can reply.
     */
    var viewModel = ShopSumitOrderViewModel()


    override fun initData() {
        viewModel.getAddressList()
    }

    /**
     * 0 means an immediate door visit (recoveryTimeNow = 1, the "now" label) and 1 means a
     * scheduled slot taken from the day and hour wheels.
     */
    var transportType = 0
    var chooseGoodsList: ArrayList<GoodsData> = ArrayList()
    var addressData: AddressBean.DataDTO? = null
    var shopGoodsAdapter: ShopOrderGoodsAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        PayListenerUtils.getInstance().addListener(this)
        customTitle.setTitle(R.string.submit_order)
        customTitle.setBgImageResoun(R.mipmap.home_fragment_bg_pick)
        // The extra must be present and hold a list of GoodsData, or the cast fails; the list is
        // filled before initRecyclerview so that the first updataPrice already sees the goods.
        chooseGoodsList.addAll(intent.getSerializableExtra("goods") as ArrayList<GoodsData>)
        initWheelView()
        updateTransportWidget()
        initDialog()
        initRecyclerview()
        registerData()
    }

    fun registerData() {
        viewModel.addresData.observe(this, Observer {
            if (it.code == 0 && it.data != null) {
                // Only the address with status 1 is taken; if none matches, addressData becomes
                // null and the address widget is left unchanged.
                addressData = it.data?.find { it.status == 1 }

                updateAddressWidget()
            }
        })

        viewModel.submitOrderResult.observe(this, Observer {
            dismissLoading()
            if (it.code == 0) {
                orderInfo = it
                var dataList = java.util.ArrayList<PayTypeBean>()
                // Each payment channel is enabled when its sys flag equals the string "1". The
                // list is built in the order bank, Alipay, WeChat, balance.
                var wechatPayOpen = it.data.sys.paytype_wxpay.equals("1")
                var bankPayOpen = it.data.sys.paytype_bank.equals("1")
                var alipayOpen = it.data.sys.paytype_alipay.equals("1")
                val coinPayOpen = true
                if (bankPayOpen) {
                    // The bank entry is always listed when the channel is open, but it is marked
                    // usable (last argument 1) only when the user has a non-empty bank value.
                    var bankPayAble = !TextUtils.isEmpty(it.data.user.bank)
                    var bankPayText =
                        if (!TextUtils.isEmpty(it.data.user.bankcard)) "(${it.data.user.bank})" else ""
                    dataList.add(
                        PayTypeBean(
                            PayType.BANK,
                            "银行卡",
                            R.mipmap.bankcard,
                            if (bankPayAble) 1 else 0
                        )
                    )
                }

                if (alipayOpen) {
                    dataList.add(PayTypeBean(PayType.ALI, "支付宝", R.mipmap.alipay, 1))
                }
                dataList.add(PayTypeBean(PayType.WECHAT, "微信支付", R.mipmap.wechat, 1))
                if (coinPayOpen) {
                    dataList.add(
                        PayTypeBean(
                            PayType.COIN,
                            "余额支付",
                            R.mipmap.coin_icon,
                            1,
                            "(￥${it.data.user.coin})"
                        )
                    )
                }

                // Freight is charged only when the goods total is below fee_shop_price and at
                // least one item exists. For example, a limit of "50", a fee of "5" and a total of
                // 42.5 give 47.5, while a total of 60 gives 60. Missing settings default to "0",
                // so no freight is charged. Both settings must parse as numbers for toFloat.
                var priceLimit = MyApplication.systemSettingMap.get("fee_shop_price") ?: "0"
                var freightPrice = MyApplication.systemSettingMap.get("fee_shop") ?: "0"
                var moneyFrete = if (computerPrice() < priceLimit.toFloat() && chooseGoodsList.size > 0) {
                    freightPrice
                } else {
                    "0"
                }
                payOrderDialog?.showDialog(NumberUtils.priceStr(computerPrice() + moneyFrete.toFloat()).toString(),dataList)
            } else {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
        })

        // A balance payment succeeds at once. Alipay starts the SDK with the returned query, and
        // its outcome comes back through onPaySuccess, onPayError or onPayCancel. For any other
        // type, a success code does nothing here.
        viewModel.payRecult.observe(this, Observer {
            if (it.code == 0) {
                if (payType == PayType.COIN) {
                    //余额支付
                    showSuccessWindow()
                } else if (payType == PayType.ALI) {//支付宝
                    showLoading()
                    PayUtil.getInstance().pay(this, 2, it.data.query)
                }
            } else {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
        })

        // The WeChat parameters go straight to PayUtil, and the outcome arrives later as a
        // WechatPayEvent handled in Event.
        viewModel.wechaptPayResult.observe(this, Observer {
            if (it.code == 0) {
                PayUtil.getInstance().wechatPay(it)
            } else {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
        })

        // This is the server's answer to postPayResult; a failure code only removes the loading
        // indicator.
        viewModel.payResultBean.observe(this, Observer {
            dismissLoading()
            if (it.code == 0) {
                showSuccessWindow()
            }
        })
    }

    /**
     * Set only by a successful submit; goPay refuses to run while it is null.
     */
    var orderInfo: SubmitOrderBean? = null
    var payType: PayType? = null
    private val dayWheelList = arrayListOf<String>("今天", "明天")
    private val hourWheelList = MethodUtils.getFormatHour(7, 22)

    fun initWheelView() {
        val calendar: Calendar = Calendar.getInstance()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)

        //日期
        val dayWheelView = day_wheel
        dayWheelView.setItemsVisibleCount(2)
        dayWheelView.adapter = ArrayWheelAdapter<String>(dayWheelList)
        dayWheelView.setGravity(Gravity.CENTER)
        // Between 7:00 and 21:59 the default is today and the slot for the current hour; otherwise
        // it is tomorrow and the first slot. At hour 10 this gives day 0 and slot 3, and at hour
        // 23 it gives day 1 and slot 0. This assumes slot 0 is the 7 o'clock slot.
        dayWheelView.currentItem = if (hour >= 7 && hour < 22) 0 else 1


        //时间
        val hourWheelView = hour_wheel
        hourWheelView.adapter = ArrayWheelAdapter<String>(hourWheelList)
        hourWheelView.setGravity(Gravity.CENTER)
        hourWheelView.setTextSize(16f)
        hourWheelView.currentItem = if (hour >= 7 && hour < 22) hour - 7 else 0

        //滑动冲突
        day_wheel.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                scrollview.requestDisallowInterceptTouchEvent(false)
            } else {
                scrollview.requestDisallowInterceptTouchEvent(true)
            }
            return@setOnTouchListener false
        }
        hour_wheel.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                scrollview.requestDisallowInterceptTouchEvent(false)
            } else {
                scrollview.requestDisallowInterceptTouchEvent(true)
            }
            return@setOnTouchListener false
        }

    }

    var orderDialog: PostShopOrderDialog? = null
    var payOrderDialog: PayOrderDialog? = null
    var backDialog: BackDialog? = null

    fun initDialog() {
        orderDialog = PostShopOrderDialog(this, object : PostShopOrderDialog.PostOrderListener {
            // The dialog's goods list replaces the current one, so any edits made in the dialog
            // are what gets priced and sent.
            override fun submit(goodsData: List<GoodsData>) {
                chooseGoodsList.clear()
                chooseGoodsList.addAll(goodsData)
                var timeStr = ""
                var recoveryTime = ""
                var recoveryTimeNow: Int
                if (transportType == 0) {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val c = Calendar.getInstance()
                    // For an immediate visit the window runs from now to now plus 15 minutes, and
                    // the space between date and time is replaced by "|".
                    recoveryTime = simpleDateFormat.format(c.time)
                        .replace(" ", "|")
                    c.add(Calendar.MINUTE, 15)
                    timeStr = simpleDateFormat.format(c.time).replace(" ", "|")
                    recoveryTimeNow = 1
                } else {
                    recoveryTimeNow = 0
                    var dayStr = MethodUtils.getmoutianMD(day_wheel.currentItem, "yyyy-MM-dd")
                    var hourStr = hourWheelList.get(hour_wheel.currentItem)
                    var arrayTime = hourStr.split("-").toTypedArray()
                    var currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    // The end hour is the text before the first ":" in the part after "-". For an
                    // end part "10:00" this gives 10.
                    var endHour = arrayTime[1].substring(0, arrayTime[1].indexOf(":")).replace(" ", "").toInt()
                    // A slot for today whose end hour is at or before the current hour is
                    // rejected. At 14:xx, a slot ending at 14 is refused, while one ending at 15
                    // passes.
                    if (endHour <= currentHour && day_wheel.currentItem == 0) {
                        showToast("请选择正确的时间范围")
                        return
                    }
                    // ":00" is appended as seconds, so each slot bound is expected to be hours and
                    // minutes only.
                    recoveryTime = dayStr + "|" + arrayTime[0].trim() + ":00"
                    timeStr = dayStr + "|" + arrayTime[1].trim() + ":00"
                }
                // The time is validated before the address, so a bad slot is reported first.
                if (addressData == null) {
                    showToast("请选择收获地址")
                    return
                }
                showLoading()

                var priceLimit = MyApplication.systemSettingMap.get("fee_shop_price") ?: "0"
                var freightPrice = MyApplication.systemSettingMap.get("fee_shop") ?: "0"
                var moneyFrete = if (computerPrice() < priceLimit.toFloat() && chooseGoodsList.size > 0) {
                    freightPrice
                } else {
                    "0"
                }
                // Arguments in order: amount including freight, start time, end time, address id,
                // the immediate flag and the constant 1. Then the goods list and the note.
                viewModel.zipGet(
                    NumberUtils.priceStr(computerPrice() + moneyFrete.toFloat()).toString(), recoveryTime,
                    timeStr, addressData?.id ?: 0, recoveryTimeNow, 1,
                    chooseGoodsList, note_et.text.toString()
                )
            }

        })
        payOrderDialog = PayOrderDialog(this, object : PayOrderDialog.PayListener {
            override fun goPay(type: PayType, password: String) {
                if (orderInfo == null) {
                    Toast.makeText(
                        this@ShopSubmitOrderActivity,
                        resources.getString(R.string.create_order),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                payType = type
                // An order without an order_id is sent with an empty string.
                viewModel.pay(orderInfo?.data?.order_id ?: "", type, password)
            }

            override fun binInfo(payType: PayType) {
                var userInfoBean = UserInfo.userInfoBean
                if (userInfoBean == null) {
                    return
                }
                // A null or non-zero isReal leads to adding a bank card; only 0 leads to the
                // real-name prompt. Without user info nothing happens.
                if (userInfoBean.data.isReal == null || userInfoBean.data.isReal != 0) {
                    AnkoInternals.internalStartActivity(
                        this@ShopSubmitOrderActivity,
                        AddBankCardActivity::class.java,
                        emptyArray()
                    )
                } else {
                    //去实名
                    showRealNameWindow()
                }
            }

        })
        // The edited item replaces the one at the adapter position and that row is redrawn. Totals
        // are recomputed even if the adapter is not yet built.
        backDialog = BackDialog(this, { data: GoodsData, index: Int ->
            if (shopGoodsAdapter != null) {
                chooseGoodsList.set(index, data)
                shopGoodsAdapter!!.notifyItemChanged(index)
            }
            updataPrice()
        }) {

        }
    }

    /**
     * Both buttons close the popup, post a SubmitSuccessEvent (0 or 3), and return to MainActivity
     * with FLAG_ACTIVITY_CLEAR_TOP before finishing.
     */
    private fun showSuccessWindow() {
        var showBasePopupwindow =
            getCenterBasePopupwindow(this, R.layout.layout_window_submitsuccess)
        showBasePopupwindow.showPopupWindow()
        showBasePopupwindow.setChildClick(R.id.tvBack) {
            showBasePopupwindow.dismiss()
            EventBus.getDefault().post(SubmitSuccessEvent(0))
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
            finish()
        }
        showBasePopupwindow.setChildClick(R.id.tvCheckOrder) {
            showBasePopupwindow.dismiss()
            EventBus.getDefault().post(SubmitSuccessEvent(3))
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
            finish()
        }


    }

    /**
     * Offers the real-name screen; the close icon only dismisses the popup.
     */
    private fun showRealNameWindow() {
        var showBasePopupwindow =
            getCenterBasePopupwindow(this, R.layout.layout_readlname_window)
        showBasePopupwindow.setClickDismiss(R.id.ivConfirmClose)
        showBasePopupwindow.showPopupWindow()
        showBasePopupwindow.setChildClick(R.id.tvConfirmSafe) {
            showBasePopupwindow.dismiss()
            AnkoInternals.internalStartActivity(
                this@ShopSubmitOrderActivity,
                RealNameActivity::class.java,
                emptyArray()
            )

        }

    }

    fun initRecyclerview() {
        shopGoodsAdapter = ShopOrderGoodsAdapter(chooseGoodsList)
        // Only the back_item child opens the deduction dialog, passing the item and its position
        // so the callback can replace it.
        shopGoodsAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val goodsData = shopGoodsAdapter!!.getItem(position)
            when (view.id) {
                R.id.back_item -> {//抵扣
                    backDialog?.showDialog(goodsData, position, false)
                }
            }
        }
        // Vertical scrolling is disabled so the list lays out fully inside the outer scroll view,
        // which then scrolls the whole page.
        goods_recyc.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        goods_recyc.adapter = shopGoodsAdapter
        updataPrice()
    }


    /**
     * Refreshes the goods total, the freight, the grand total and the commit button from
     * chooseGoodsList, using the same freight rule as submit and payment.
     */
    fun updataPrice() {
        var priceLimit = MyApplication.systemSettingMap.get("fee_shop_price") ?: "0"
        var freightPrice = MyApplication.systemSettingMap.get("fee_shop") ?: "0"
        var moneyFrete = if (computerPrice() < priceLimit.toFloat() && chooseGoodsList.size > 0) {
            freightPrice
        } else {
            "0"
        }
        var price = computerPrice()
        freight_price_tv.setText("配送费￥${moneyFrete}")
        freight_price_tv.setText("${moneyFrete}")
        total_tv.setText("￥" + NumberUtils.priceStr(moneyFrete.toFloat() + price))
        price_tv.setText(price.toString())
        commit_layout.isSelected = true
        // With no goods the button shows the no_goods text in white, otherwise the settlement text
        // in the dark color.
        commit_tv.setText(
            if (chooseGoodsList.size > 0) commit_tv.resources.getString(R.string.settlement)
            else commit_tv.resources.getString(R.string.no_goods)
        )
        commit_tv.setTextColor(
            if (chooseGoodsList.size > 0) commit_tv.resources.getColor(R.color.color_333333)
            else commit_tv.resources.getColor(R.color.white)
        )
    }


    fun updateTransportWidget() {
        in_homeing_tv.isSelected = transportType == 0
        in_homeed_tv.isSelected = transportType == 1
        homeing_item.visibility = if (transportType == 0) View.VISIBLE else View.GONE
        homeed_item.visibility = if (transportType == 1) View.VISIBLE else View.GONE
    }

    fun updateAddressWidget() {
        if (addressData != null) {
            // The default badge is shown only for status 1.
            default_address_tv.visibility = if (addressData?.status == 1) View.VISIBLE else View.GONE
            address_remark_tv.text = addressData?.remark
            // A sexy value of 0 gets the 女士 title; any other value gets 先生.
            addr_tv.text = "${MethodUtils.getFormatName(addressData?.receiver)}   ${if (addressData?.sexy == 0) "女士" else "先生"}" +
                    "   ${MethodUtils.getFormatPhone(addressData?.phone)}"
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val startChooseAddressActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.d(TAG, "选择地址-------------->" + it.data?.getSerializableExtra("addressData"))
            // A result without data keeps the address chosen before.
            addressData = it.data?.getSerializableExtra("addressData") as AddressBean.DataDTO? ?: addressData
            updateAddressWidget()
        }

    //总价
    fun computerPrice(): Float {
        // Sums price_min × goodsCount − deductionNumber × price_back over all items. For example,
        // 10 × 3 with deductionNumber 5 clamped to 3 and price_back 2 gives 30 − 6 = 24. The clamp
        // writes back into the item, so later reads see the clamped value.
        var price = 0.0
        for (index in chooseGoodsList.indices) {
            var priceBack = chooseGoodsList.get(index).price_back ?: "0.0"
            if (chooseGoodsList.get(index).deductionNumber > chooseGoodsList.get(index).goodsCount) {
                chooseGoodsList.get(index).deductionNumber = chooseGoodsList.get(index).goodsCount
            }
            var deduction = chooseGoodsList.get(index).deductionNumber * priceBack.toDouble()
            price += chooseGoodsList.get(index).price_min.toFloat() * chooseGoodsList.get(index).goodsCount - deduction
        }
        // Rounds to at most two decimals; US symbols keep "." as the separator, so toFloat can
        // parse the result in any locale.
        val decimalFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(price).toFloat()
    }


    override fun initViewClick() {
        address_iv.setOnClickListener { startChooseAddressActivity.launch(Intent(this, AddressActivity::class.java)) }
        in_homeing_tv.setOnClickListener {
            transportType = 0
            updateTransportWidget()
        }
        in_homeed_tv.setOnClickListener {
            transportType = 1
            updateTransportWidget()
        }
        // An address is required. The time label is either the "now" text or the chosen date plus
        // slot, and it is shown in the confirmation dialog together with the goods and the note.
        commit_layout.setOnClickListener {
            if (addressData == null) {
                Toast.makeText(this, resources.getString(R.string.choose_addr), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val day = MethodUtils.getmoutianMD(day_wheel.currentItem, "yyyy年MM月dd日")
            val hourMinute =
                if (transportType == 0) resources.getString(R.string.shangmen_now) else "$day ${hourWheelList[hour_wheel.currentItem]}"
            orderDialog?.showDialog(chooseGoodsList, addressData!!, hourMinute, note_et.text.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initView, so the singleton stops calling back into a destroyed
        // activity.
        PayListenerUtils.getInstance().removeListener(this)
    }


    /**
     * The WeChat outcome arrives here on the main thread; a payCode of 0 shows success, and any
     * other code only removes the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: WechatPayEvent) {
        Log.d(TAG, "Event-----${event}")
        dismissLoading()
        if (event.payCode == 0) {
            showSuccessWindow()
        }
    }

    /**
     * The SDK result string is sent to the server, and the server's answer is handled by the
     * payResultBean observer. A null payType is sent as Alipay.
     */
    override fun onPaySuccess(result: String) {
        Log.d(TAG, "支付成功-------------提交后台")
        var aliPayReultBean = Gson().fromJson(result, AliPayReultBean::class.java)
        viewModel.postPayResult(result, if (payType == null) PayType.ALI else payType!!)
    }

    /**
     * The loading indicator shown before the SDK call is removed, and the user is told the payment
     * failed.
     */
    override fun onPayError() {
        //支付失败
        dismissLoading()
        showToast("支付失败")
    }

    /**
     * Same cleanup as a failure, but with the "not completed" message.
     */
    override fun onPayCancel() {
        dismissLoading()
        showToast("未完成")
    }

}
