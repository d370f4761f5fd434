/*
 * Collects one or more parcel-pickup entries, a delivery address and a pickup window, submits them
 * as an order, and then takes payment by balance, Alipay or WeChat. User actions write into
 * CourierSumitOrderViewModel, and its LiveData results, observed in registerData, move the flow
 * on: submitOrderResult opens the payment dialog, payRecult either finishes a balance payment or
 * hands off to the Alipay SDK, and wechaptPayResult starts WeChat pay. SDK outcomes come back
 * through the PayResultListener callbacks and an EventBus WechatPayEvent, and a success on either
 * path shows the success popup. The activity adds itself to PayListenerUtils in initView and
 * removes itself in onDestroy. The price is recomputed from the entry count each time the list
 * changes.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_courier.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.dialog.PayOrderDialog
import uni.hyRecovery.activity.usercenter.myaccount.AddBankCardActivity
import uni.hyRecovery.activity.usercenter.myaccount.RealNameActivity
import uni.hyRecovery.adapter.shop.EditAdapter
import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.adapter.shop.PayTypeBean
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.event.SubmitSuccessEvent
import uni.hyRecovery.event.WechatPayEvent
import uni.hyRecovery.model.shop.CourierSumitOrderViewModel
import uni.hyRecovery.model.shop.ExpressBean
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.Validator
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getBottomBasePopupwindow
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.pay.AliPayReultBean
import uni.hyRecovery.util.pay.PayListenerUtils
import uni.hyRecovery.util.pay.PayResultListener
import uni.hyRecovery.util.pay.PayUtil

class SubmitCourierAcitivty : BaseActivity(), PayResultListener {
    val TAG = "SubmitCourierAcitivty"
    var viewModel = CourierSumitOrderViewModel()
    var payOrderDialog: PayOrderDialog? = null
    /**
     * Read once, when the activity object is built. A missing setting counts as 0.00, but a value
     * that is not numeric makes toFloat throw.
     */
    val courierPrice =
        (MyApplication.systemSettingMap.get("fee_express") ?: "0.00").toFloat()
    val oldCourierPrice =
        (MyApplication.systemSettingMap.get("fee_express_old") ?: "0.00").toFloat()
    var etAdapter: EditAdapter? = null
    /**
     * Stays -1 until an image cell is tapped. The upload observer writes the returned URL into the
     * row at this index.
     */
    var uploadImgPosition = -1
    override fun initData() {
        viewModel.getAddressList()
    }

    override fun getLayout(): Int {
        return R.layout.activity_courier
    }

    override fun initView(savedInstanceState: Bundle?) {
        customTitle.setTitle("代取快递")
        customTitle.setBgImageResoun(R.mipmap.home_fragment_bg_pick)
        commit_layout.isSelected = true
        // Called here only to fill the price label for the starting list; the returned value is
        // ignored.
        computerPrice()
        // This registration must be matched by removeListener in onDestroy.
        PayListenerUtils.getInstance().addListener(this)
        registerData()
        updateTransportWidget()
        initWheelView()
        initRecyc()
        initDialog()
    }

    /**
     * Registered as a field so that registration happens before the activity starts, as the
     * Activity Result API requires. A missing extra gives null, which the address observer
     * ignores. An extra of another type throws at the cast.
     */
    private val startChooseAddressActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.d(TAG, "选择地址-------------->${result.data?.getSerializableExtra("addressData")}")
        result.data?.let {
            viewModel.addressInfoData.postValue(it.getSerializableExtra("addressData") as AddressBean.DataDTO?)
        }
    }

    fun registerData() {
        // Null values leave the address views as they were. Status 1 shows the default tag. Sexy 0
        // selects 女士, and any other value selects 先生.
        viewModel.addressInfoData.observe(this) {
            if (it != null) {
                default_address_tv.visibility =
                    if (it.status == 1) View.VISIBLE else View.GONE
                address_remark_tv.setText(it.remark)
                addr_tv.setText("${MethodUtils.getFormatName(it.receiver)}   ${if (it.sexy == 0) "女士" else "先生"}   ${MethodUtils.getFormatPhone(it.phone)}")
            }
        }
        viewModel.submitOrderResult.observe(this) {
            if (it != null) {
                // Closes the spinner that commit_tv's handler opened before calling zipGet.
                dismissLoading()
                if (it.code == 0) {
                    val list = ArrayList<PayTypeBean>()
                    list.add(
                        PayTypeBean(
                            PayType.ALI,
                            "支付宝",
                            R.mipmap.alipay,
                            1
                        )
                    )
                    list.add(
                        PayTypeBean(
                            PayType.WECHAT,
                            "微信支付",
                            R.mipmap.wechat,
                            1
                        )
                    )
                    list.add(
                        PayTypeBean(
                            PayType.COIN,
                            "余额支付",
                            R.mipmap.coin_icon,
                            1,
                            "(￥${it.data?.user?.coin})"
                        )
                    )
                    // The amount shown is recomputed from the current entry count, not read from
                    // the order response.
                    payOrderDialog?.showDialog(
                        computerPrice().toString(),
                        list
                    )
                } else {
                    showToast(it.msg)
                }
            }
        }
        viewModel.wechaptPayResult.observe(this) {
            if (it.code == 0) {
                PayUtil.getInstance().wechatPay(it)
            } else {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
        // payType was stored in goPay before pay() was called, so it tells which method this
        // result belongs to. WECHAT and any other type fall into the empty branch, because WeChat
        // is started from wechaptPayResult instead.
        viewModel.payRecult.observe(this) {
            if (it.code == 0) {
                when (viewModel.payType) {
                    //余额支付。直接成功
                    PayType.COIN -> {
                        showSuccessWindow()
                    }
                    //支付宝。需要调用支付宝SDK完成支付
                    PayType.ALI -> {
                        showLoading()
                        // The Alipay outcome returns later through onPaySuccess, onPayError or
                        // onPayCancel. The spinner shown above stays up until one of them runs.
                        PayUtil.getInstance().pay(this, 2, it.data?.query!!)
                    }
                    else -> {
                    }
                }
            } else {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
        // Receives the server's answer to postPayResult. The spinner closes whatever the code is,
        // and a code other than 0 shows nothing.
        viewModel.payResultBean.observe(this) {
            dismissLoading()
            if (it.code == 0) {
                //如果支付成功  跳转到支付成功页面
                showSuccessWindow()
            }
        }
        viewModel.uploadImageResult.observe(this) { bean ->
            dismissLoading()
            etAdapter?.let {
                it.getItem(uploadImgPosition).imgUrl = bean.data.url
                it.notifyItemChanged(uploadImgPosition)
            }
        }
    }


    /**
     * Presets both wheels from the current hour. For an hour from 7 to 21 inclusive, the day wheel
     * gets index 0 and the hour wheel gets index hour - 7, so 14:xx gives index 7. Any other hour
     * gives day index 1 and hour index 0, so 22:xx gives day 1 and slot 0.
     */
    fun initWheelView() {
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        day_wheel.apply {
            setItemsVisibleCount(2)
            adapter = ArrayWheelAdapter(viewModel.dayWheelList)
            setGravity(Gravity.CENTER)
            currentItem = if (hour in 7..21) 0 else 1
        }
        hour_wheel.apply {
            adapter = ArrayWheelAdapter(viewModel.hourWheelList)
            setGravity(Gravity.CENTER)
            setTextSize(16f)
            currentItem = if (hour in 7..21) hour - 7 else 0
        }
        // While a finger is down or moving, the scroll view is told not to intercept, so the wheel
        // can scroll. ACTION_UP hands control back. Returning false lets the wheel still handle
        // the event.
        day_wheel.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                scrollview.requestDisallowInterceptTouchEvent(false)
            } else {
                scrollview.requestDisallowInterceptTouchEvent(true)
            }
            return@setOnTouchListener false
        }
        hour_wheel.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                scrollview.requestDisallowInterceptTouchEvent(false)
            } else {
                scrollview.requestDisallowInterceptTouchEvent(true)
            }
            return@setOnTouchListener false
        }
    }

    fun initRecyc() {
        // The adapter shares viewModel.etStrList, so the add and delete handlers change this same
        // list and then only need a notify.
        etAdapter = EditAdapter(viewModel.etStrList)
        courier_recycler.adapter = etAdapter
    }

    fun initDialog() {
        // goPay refuses to pay until an order has been submitted. binInfo sends a user who has not
        // passed real-name checks (isReal 0) to the real-name popup and anyone else to
        // AddBankCardActivity. With no userInfoBean, binInfo does nothing.
        payOrderDialog = PayOrderDialog(this, object : PayOrderDialog.PayListener {
            override fun goPay(type: PayType, password: String) {
                if (viewModel.submitOrderResult.value == null) {
                    Toast.makeText(
                        this@SubmitCourierAcitivty,
                        resources.getString(R.string.create_order),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                viewModel.payType = type
                viewModel.pay(
                    viewModel.submitOrderResult.value?.data?.order_id ?: "",
                    type,
                    password
                )
            }

            override fun binInfo(payType: PayType) {
                UserInfo.userInfoBean?.let {
                    if (it.data.isReal == 0) {
                        showRealNameWindow()
                    } else {
                        startActivity<AddBankCardActivity>()
                    }
                }
            }

        })
    }


    /**
     * 未实名认证
     */
    private fun showRealNameWindow() {
        getCenterBasePopupwindow(
            this,
            R.layout.layout_readlname_window
        ).apply {
            setClickDismiss(R.id.ivConfirmClose)
            showPopupWindow()
            setChildClick(R.id.tvConfirmSafe) {
                dismiss()
                //跳转到实名认证的界面
                startActivity<RealNameActivity>();
            }
        }

    }

    /**
     * tvBack posts SubmitSuccessEvent(0), brings MainActivity forward with FLAG_ACTIVITY_CLEAR_TOP
     * and finishes this screen. tvCheckOrder only finishes this screen.
     */
    private fun showSuccessWindow() {
        getCenterBasePopupwindow(
            this,
            R.layout.layout_window_submitsuccess
        ).apply {
            showPopupWindow()
            setChildClick(R.id.tvBack) {
                dismiss()
                EventBus.getDefault().post(SubmitSuccessEvent(0))
                startActivity(Intent(this@SubmitCourierAcitivty, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
                finish()
            }
            setChildClick(R.id.tvCheckOrder) {
                dismiss()
                finish()
            }
        }


    }

    /**
     * transportType 0 is the immediate option and 1 the scheduled option, as commit_tv's handler
     * reads them. Only the matching tab is selected and only its panel is visible.
     */
    fun updateTransportWidget() {
        in_homeing_tv.isSelected = viewModel.transportType == 0
        in_homeed_tv.isSelected = viewModel.transportType == 1
        homeing_item.visibility = if (viewModel.transportType == 0) View.VISIBLE else View.GONE
        homeed_item.visibility = if (viewModel.transportType == 1) View.VISIBLE else View.GONE

    }

    override fun initViewClick() {
        address_iv.setOnClickListener {
            startChooseAddressActivity.launch(
                Intent(
                    this@SubmitCourierAcitivty,
                    AddressActivity::class.java
                )
            )
        }
        in_homeing_tv.setOnClickListener {
            viewModel.transportType = 0
            updateTransportWidget()
        }
        in_homeed_tv.setOnClickListener {
            viewModel.transportType = 1
            updateTransportWidget()
        }
        add_courier_item.click {
            viewModel.etStrList.add(CourierInfoBean())
            computerPrice()
            etAdapter?.notifyDataSetChanged()
        }
        // etAdapter is created in initRecyc, so this listener is attached only if initRecyc has
        // already run.
        etAdapter?.setOnItemChildClickListener { adapter, v, position ->
            when (v.id) {
                R.id.delete_tv -> {
                    // The row is removed from the shared list before the price is recomputed, so
                    // the label shows the new count.
                    viewModel.etStrList.removeAt(position)
                    computerPrice()
                    etAdapter?.notifyDataSetChanged()
                }
                R.id.img_item -> {
                    uploadImgPosition = position
                    showChooseWindow()
                }
            }
        }
        commit_tv.click {
            var isNow = 0
            var begin = ""
            var end = ""
            // Immediate pickup spans now to now plus 15 minutes, e.g. 14:05:00 to 14:20:00, sent
            // as "yyyy-MM-dd|HH:mm:ss" with the space replaced by "|"; isNow is 1 only here.
            if (viewModel.transportType == 0) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Calendar.getInstance()
                begin = dateFormat.format(date.time).replace(" ", "|")
                date.add(Calendar.MINUTE, 15)
                end = dateFormat.format(date.time).replace(" ", "|")
                isNow = 1
            } else {
                // For a slot such as "09:00-11:00", time[0] is "09:00" and endHour is "11". If day
                // index 0 is chosen and the current hour is already 11 or later, the submit is
                // refused. Otherwise begin becomes "day|09:00:00".
                val day = MethodUtils.getmoutianMD(day_wheel.currentItem, "yyyy-MM-dd")
                val time = viewModel.hourWheelList[hour_wheel.currentItem].split("-")
                val endHour = time[1].substring(0, time[1].indexOf(":")).replace(" ", "")
                val currentHour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                if (endHour.toInt() <= currentHour && day_wheel.currentItem == 0) {
                    showToast("请选择正确的时间范围")
                    return@click
                }
                begin = "${day}|${time[0].trim()}:00"
                end = "${day}|${time[1].trim()}:00"
            }
            val list = ArrayList<ExpressBean>()
            val data = etAdapter?.dataList
            // An entry that has an uploaded image skips field checks. Every other entry needs all
            // five fields and a valid mobile number. The first failure shows a toast and aborts
            // the whole submit, and passing entries are added whether or not they have an image.
            data?.forEachIndexed { index, courierInfoBean ->
                if (courierInfoBean.imgUrl.isEmpty()) {
                    Log.d(TAG, "it-------${courierInfoBean}")
                    if (TextUtils.isEmpty(courierInfoBean.name) ||
                        TextUtils.isEmpty(courierInfoBean.address) ||
                        TextUtils.isEmpty(courierInfoBean.express) ||
                        TextUtils.isEmpty(courierInfoBean.phone) ||
                        TextUtils.isEmpty(courierInfoBean.code)
                    ) {
                        showToast("请填写完整快递信息")
                        return@click
                    }
                    if (!Validator.isMobile(courierInfoBean.phone)) {
                        showToast("请填写正确的手机号码")
                        return@click
                    }
                }
                list.add(
                    ExpressBean(
                        courierInfoBean.express,
                        courierInfoBean.address,
                        courierInfoBean.name,
                        courierInfoBean.phone,
                        courierInfoBean.code,
                        courierInfoBean.imgUrl
                    )
                )

            }
            // The address is checked only after every entry has passed, so entry errors are
            // reported first.
            if (viewModel.addressInfoData.value == null) {
                showToast("请选择收获地址")
                return@click
            }
            // This spinner is closed by the submitOrderResult observer.
            showLoading()
            // The price string, pickup window, address id, isNow flag and the entries as a JSON
            // array are sent in one request. The result returns through submitOrderResult.
            viewModel.zipGet(
                computerPrice().toString(),
                begin,
                end,
                viewModel.addressInfoData.value?.id ?: 0,
                isNow,
                2,
                Gson().toJson(list)
            )
            return@click

        }
    }


    /**
     * Returns the entry count times the current price. With 3 entries, a price of 5.00 and an old
     * price of 8.00, the total is 15 and the saving is 3 × 3.00 = 9. The label gets the discount
     * suffix only when the two prices differ.
     */
    fun computerPrice(): Float {
        val price = NumberUtils.priceStr((viewModel.etStrList.size * courierPrice).toDouble()).toFloat()
        val saving = NumberUtils.priceStr((viewModel.etStrList.size * (oldCourierPrice - courierPrice)).toDouble())
        price_title_tv.text = if (courierPrice == oldCourierPrice) {
            "￥ ${price}元"
        } else {
            "￥ ${price}元(优惠￥${saving})"
        }
        return price
    }

    /**
     * Runs on the main thread for a WeChat pay result. A payCode of 0 shows the success popup, and
     * any other code only closes the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: WechatPayEvent) {
        Log.d(TAG, "Event-----${event}")
        dismissLoading()
        if (event.payCode == 0) {
            //如果支付成功  跳转到支付成功页面
            showSuccessWindow()
        }
    }

    /**
     * Sends the raw Alipay result string to the server. If payType is somehow null, ALI is used,
     * because only the Alipay path reaches this callback in the shown flow.
     */
    override fun onPaySuccess(result: String) {
        Log.d(TAG, "支付成功-------------提交后台")
        val bean = Gson().fromJson(result, AliPayReultBean::class.java)
        viewModel.postPayResult(result, viewModel.payType ?: PayType.ALI)


    }

    override fun onPayError() {
        dismissLoading()
        showToast("支付失败")
    }

    override fun onPayCancel() {
        dismissLoading()
        showToast("未完成")
    }

    /**
     * Removes the listener added in initView, so the pay listener set no longer holds this
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        PayListenerUtils.getInstance().removeListener(this)
    }

    /**
     * 获取图片
     */
    private fun showChooseWindow() {
        // Camera and gallery both return through onActivityResult. The gallery is asked for a
        // single photo.
        getBottomBasePopupwindow(this, R.layout.layout_choose_head_window).apply {
            setClickDismiss(R.id.llCancel)
            showPopupWindow()
            setChildClick(R.id.tvCamera) {
                dismiss()
                showCamera()
            }
            setChildClick(R.id.tvPhoto) {
                dismiss()
                showPhoto(1)
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A camera result, or one with no intent data, falls back to picpath; an empty path uploads
        // nothing.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode != CAMERA_CODE) {
                if (requestCode == PICTURE_CODE) {
                    // Only the first selected path is uploaded. An empty or missing list uploads
                    // nothing and shows no spinner.
                    val list = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS")
                    if (list != null && list.size > 0) {
                        showLoading()
                        viewModel.uploadImg(this, list[0])
                    }
                }
            } else {
                if (!picpath.equals("")) {
                    showLoading()

                    viewModel.uploadImg(this, picpath)
                }
            }
        }
    }
}
