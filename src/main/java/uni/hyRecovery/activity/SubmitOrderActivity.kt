/*
 * Shows an order to confirm, built from the list passed in the "order" extra, and lets the user
 * pick an address, a visit mode and a time before sending it to the server. initData asks for the
 * address list and fills the item list, and initView sets up the tabs, the time wheels and the
 * click handlers. Submitting runs from the rlSubmitOrder click to the showOrderWindow popup, then
 * submitOrder, OrderModel.addOrder and finally showSuccessWindow. addressData is shared state:
 * loadAddress and onActivityResult write it, and the text views, the popup and the submit call
 * read it. Whether llNow is visible decides between an immediate visit and a booked time slot.
 */
package uni.hyRecovery.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_submit_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.startActivity

import uni.hyRecovery.R
import uni.hyRecovery.adapter.SubmitOrderAdapter
import uni.hyRecovery.adapter.SubmitOrderItemAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.bean.ChooseWeightBean
import uni.hyRecovery.bean.SubmitOrderBean
import uni.hyRecovery.event.OrderStatusEvent
import uni.hyRecovery.event.RefreshAddressEvent
import uni.hyRecovery.event.SubmitSuccessEvent
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.AddressModel
import uni.hyRecovery.model.OrderModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.transform

/**
 * @Description: 提交订单
 */
class SubmitOrderActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_submit_order
    }
    val TAG = "SubmitOrderActivity"
    /**
     * The address the order goes to. It stays null until loadAddress finds a status-1 entry or the
     * address picker returns one, and submission is refused while it is null.
     */
    var addressData: AddressBean.DataDTO? = null
    /**
     * Read from the intent in initOrderListData. Later reads use !!, so they rely on that method
     * having run first.
     */
    var orderList: ArrayList<ChooseWeightBean>? = null
    /**
     * The day wheel's index (0 or 1) is passed to MethodUtils.getmoutianMD to turn it into a date
     * string.
     */
    private val dateList = arrayListOf("今天", "明天")
    /**
     * submitOrder splits each entry on "-" and reads the end hour before the first ":" of the
     * second part. initTimeView maps hour h to index h - 7, so it expects one entry per hour
     * starting at 7.
     */
    private val hourList = MethodUtils.getFormatHour(7, 22)
    /**
     * The whole address response is kept so it can be handed to AddressActivity when the user
     * picks a different address.
     */
    var address: AddressBean? = null

    /**
     * Loading stays visible until the address request answers; the order list is filled at once,
     * with or without addresses.
     */
    override fun initData() {
        showLoading()
        loadAddress()
        initOrderListData()
    }

    private fun loadAddress() {
        // Every reply closes the loading indicator and errors go to customError. Code 404 means
        // the user has no addresses yet, and any other non-zero code shows the server message.
        AddressModel.getAddressList(this)
            .transform(this)
            .subscribe({
                dismissLoading()
                when (it.code) {
                    0 -> {
                        address = it
                        // addressData is only chosen once user info exists, because
                        // initTextViewData dereferences UserInfo.userInfoBean with !!.
                        if (UserInfo.userInfoBean != null) {
                            // forEach overwrites on each match, so if several entries have status
                            // 1 the last one wins. If none match, addressData keeps its previous
                            // value.
                            it.data.forEach {
                                if (it.status == 1) {
                                    addressData = it
                                }
                            }
                            addressData?.apply {
                                initTextViewData()
                            }
                        }
                    }
                    404 -> {
                        showToast("暂无地址数据，请添加地址")
                    }
                    else -> showToast(it.msg)
                }
            }, customError)
    }

    private fun initTextViewData() {
        // Needs both addressData and UserInfo.userInfoBean to be non-null. The default tag shows
        // only when this address id equals the user's defAddrId.
        if (addressData!!.id == (UserInfo.userInfoBean!!.data.defAddrId)) {
            tvDefault.visibility = View.VISIBLE
        } else {
            tvDefault.visibility = View.GONE
        }
        // Only the second "|" segment of remark is shown, so a remark "a|b" gives "b  <addr>".
        // With fewer than two segments both text views keep their old text.
        val list: List<String> = addressData!!.remark.split("|")
        if (list.size > 1) {
            tvDefaultAddr.text = "${list[1]}  ${addressData!!.addr}"
            tvUserInfo.text =
                "${MethodUtils.getFormatName(addressData!!.receiver)}  ${if (addressData!!.sexy == 1) "先生" else "女士"}  ${
                    MethodUtils.getFormatPhone(addressData!!.phone)
                }"
        }
    }

    private fun initOrderListData() {
        // Expects a serializable ArrayList under "order". For an empty list the total is never
        // computed and the list stays blank.
        orderList = (intent.getSerializableExtra("order") as java.util.ArrayList<ChooseWeightBean>)
        if (orderList?.isNotEmpty() == true) {
            setTotalMoney(tvTotalMoney)
            val adapter = SubmitOrderAdapter(this, orderList!!)
            MethodUtils.setRvVertical(rvOrder, this)
            rvOrder.adapter = adapter
        } else {
            showToast("暂无订单详细信息")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        customTitle.setTitle(R.string.submit_order)
        // The wheels are set up before the click handlers because the popup and submitOrder read
        // their currentItem values.
        initTimeView()
        initClick()
    }

    private fun initClick() {
        //获取选择的地址
        ivAddress.click {
            var intent = Intent(this@SubmitOrderActivity, AddressActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("address", address)
            intent.putExtras(bundle)
            // Request code 1. onActivityResult accepts any OK result and does not check this code.
            startActivityForResult(intent, 1)
        }

        // The two tabs switch between rlShangMen and rlMap. The station tab only opens when
        // MyApplication.has_map is true, and otherwise shows a toast.
        tvShangMen.click {
            tvShangMen.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_white_top)
            tvStation.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_e6e6e6_top)
            rlShangMen.visibility = View.VISIBLE
            rlMap.visibility = View.GONE
            tvShowName.text = MethodUtils.getStringByID(this, R.string.shangmen)
        }

        tvStation.click {
            if (MyApplication.has_map) {
                tvShangMen.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_e6e6e6_top)
                tvStation.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_white_top)
                rlShangMen.visibility = View.GONE
                rlMap.visibility = View.VISIBLE
                tvShowName.text = MethodUtils.getStringByID(this, R.string.station)
            } else {
                showToast("暂未开放该功能，敬请期待！")
            }
        }

        // The llNow / llTime visibility set here is the flag that showOrderWindow and submitOrder
        // later read to choose an immediate or booked visit.
        tvShangMenNow.click {
            tvShangMenNow.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_white_top)
            tvShangMen_yuyue.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_e6e6e6_top)
            llNow.visibility = View.VISIBLE
            llTime.visibility = View.GONE
        }

        tvShangMen_yuyue.click {
            tvShangMenNow.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_e6e6e6_top)
            tvShangMen_yuyue.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_white_top)
            llNow.visibility = View.GONE
            llTime.visibility = View.VISIBLE
        }

        rlSubmitOrder.click {
            // A logged-out user is sent to LoginActivity before the address check is made.
            if (UserInfo.isLogin) {
                if (addressData == null) {
                    showToast("请选择下单地址")
                    return@click
                }
                showOrderWindow()
            } else {
                startActivity<LoginActivity>()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            var bundle = data.extras!!
            // If the "addressData" key is missing this sets addressData to null, which blocks
            // submission until an address is chosen again.
            addressData = bundle.getSerializable("addressData") as AddressBean.DataDTO?
            addressData?.apply {
                initTextViewData()
            }
        }
    }

    private fun showOrderWindow() {
        val confirmPupupWindow =
            getCenterBasePopupwindow(this, R.layout.layout_window_submitorder).apply {
                showPopupWindow()
                setClickDismiss(R.id.ivClose)
            }

        val tvAddress = confirmPupupWindow.getView<TextView>(R.id.tvAddress)
        // The popup splits remark on "&", whereas initTextViewData splits it on "|".
        tvAddress.text = "${addressData!!.remark.replace("&"," ")} ${addressData!!.addr}"

        val tvPhoneNum = confirmPupupWindow.getView<TextView>(R.id.tvPhoneNum)
        Log.d(TAG, "窗口-------性别-->${UserInfo.userInfoBean!!.data.sexy}")
        // Name and sex come from the logged-in user's profile, not from the address receiver, and
        // the third field shows uname.
        tvPhoneNum.text = "${MethodUtils.getFormatName(UserInfo.userInfoBean!!.data.nick)}  ${
            if (UserInfo.userInfoBean!!.data.sexy == 1) {
                "先生"
            } else {
                "女士"
            }
        }  ${
            UserInfo.userInfoBean!!.data.uname
        }"

        val tvTotalNum = confirmPupupWindow.getView<TextView>(R.id.tvTotalNum)
        // NumberUtils.toChinese turns the item count into words for the "共…件" label.
        tvTotalNum.text = "共${NumberUtils.toChinese(orderList!!.size)}件"

        val tvMoney = confirmPupupWindow.getView<TextView>(R.id.tvMoney)
        setTotalMoney(tvMoney)

        val rvConfirmItem = confirmPupupWindow.getView<RecyclerView>(R.id.rvConfirmItem)
        MethodUtils.setRvGridLayout(rvConfirmItem, this, 3)
        rvConfirmItem.adapter = SubmitOrderItemAdapter(this, orderList!!)

        val tvOrderType = confirmPupupWindow.getView<TextView>(R.id.tvOrderType)
        val tvTime = confirmPupupWindow.getView<TextView>(R.id.tvTime)
        if (llNow.visibility == View.VISIBLE) {
            tvOrderType.text = MethodUtils.getStringByID(this, R.string.appointment_type)
            tvTime.text = MethodUtils.getStringByID(this, R.string.shangmen_now)
        } else {
            tvOrderType.text = MethodUtils.getStringByID(this, R.string.appointment_time)
            // Shows the same day index and hour slot that submitOrder will later parse.
            tvTime.text =
                MethodUtils.getmoutianMD(day.currentItem, "yyyy年MM月dd日") + " " + hourList[hour.currentItem]
        }

        val tvConfirmSubmit = confirmPupupWindow.getView<TextView>(R.id.tvConfirSubmit)
        tvConfirmSubmit.click {
            // 提交订单
            confirmPupupWindow.dismiss()
            submitOrder()
        }
    }

    /**
     * Builds start and end times in the form "yyyy-MM-dd|HH:mm:ss", with "|" in place of the
     * space, then posts the order along with the address id, the items as JSON, the remark and
     * isNow (1 for immediate, 0 for booked).
     */
    fun submitOrder() {
        var startTime: String
        var endTime: String
        var isNow: Int
        if (llNow.visibility == View.VISIBLE) {
            //立即上门
            val calendar = Calendar.getInstance()
            val date = calendar.time
            // An immediate visit spans now plus 15 minutes. For example, 10:50:30 gives an end
            // time of 11:05:30.
            calendar.add(Calendar.MINUTE, 15)
            val date2 = calendar.time
            val simple = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            startTime = simple.format(date).replace(" ","|")
            endTime = simple.format(date2).replace(" ","|")
            isNow = 1
        } else {
            //预约上门
            val dateStr = MethodUtils.getmoutianMD(day.currentItem, "yyyy-MM-dd") // 日期
            val time = hourList[hour.currentItem] // 时间
            val split = time.split("-")
            //获取时间段结束的小时
            val endHour = split[1].substring(0, split[1].indexOf(":")).replace(" ", "")
            //当前日期
            val cd = Calendar.getInstance()
            val currentHour = cd[Calendar.HOUR_OF_DAY]
            // Slots can only be refused when the day is today. At 10:30 a slot ending at 10 is
            // rejected and one ending at 11 is accepted.
            if (endHour.toInt() <= currentHour && day.currentItem == 0) {
                showToast("请选择正确的时间范围")
                return
            }
            // Appending ":00" turns "9:00" into "9:00:00" to match the seconds in the immediate
            // format.
            startTime = "$dateStr|" + split[0].trim() + ":00"
            endTime = "$dateStr|" + split[1].trim() + ":00"
            isNow = 0
        }
        // Only id and sku of each item are sent, serialised by fastjson into a JSON array.
        val rubbishList = arrayListOf<SubmitOrderBean>()
        orderList!!.forEach {
            rubbishList.add(
                SubmitOrderBean().apply {
                    id = it.id
                    sku = it.sku
                }
            )
        }
        showLoading()
        OrderModel.addOrder(
            this,
            startTime,
            endTime,
            addressData!!.id,
            JSON.toJSONString(rubbishList),
            etRemark.text.toString(),
            isNow
        )
            .transform(this)
            .subscribe({
                dismissLoading()
                if (it.code == 0) {
                    // The loading indicator is only cleared in the result handler. A successful
                    // order notifies subscribers with OrderStatusEvent(0) before the success
                    // window opens.
                    EventBus.getDefault().post(OrderStatusEvent(0))
                    showSuccessWindow()
                } else {
                    showToast(it.msg)
                }
            }, customError)
    }

    /**
     * 计算总订单金额
     */
    private fun setTotalMoney(tvMoney: TextView) {
        // The range is built as the sum of sku[0]*sku[2] and the sum of sku[1]*sku[2], so each sku
        // needs at least three entries. For example, sku [2, 3, 5] adds 10 and 15 and the label
        // reads "10.0 - 15.0".
        var sumMinMoney = 0.0f
        var sumMaxMoney = 0.0f
        orderList!!.forEach {
            sumMinMoney += it.sku[0].times(it.sku[2])
                .toFloat()
            sumMaxMoney += it.sku[1].times(it.sku[2])
                .toFloat()
        }
        tvMoney.text = "${sumMinMoney} - ${sumMaxMoney}"
    }

    /**
     * 初始化时间选择器
     */
    private fun initTimeView() {
        // Between 7:00 and 21:59 the wheels open on today at index currentHour - 7, so at 10
        // o'clock that is index 3. Outside those hours they open on tomorrow at the first slot.
        val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        day.apply {
            val arrayDataAdapter = ArrayWheelAdapter(dateList)
            setItemsVisibleCount(2)
            adapter = arrayDataAdapter
            setGravity(Gravity.CENTER)
            if (currentHour >= 7 && currentHour < 22) {
                currentItem = 0
            } else {
                currentItem = 1
            }
        }
        hour.apply {
            val arrayDataAdapter = ArrayWheelAdapter(hourList)
            setTextSize(16f)
            adapter = arrayDataAdapter
            setGravity(Gravity.CENTER)
            if (currentHour >= 7 && currentHour < 22) {
                currentItem = currentHour - 7
            } else {
                currentItem = 0
            }

            //解决滚动冲突
            setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    //结束操作
                    svSubmit.requestDisallowInterceptTouchEvent(false)
                } else {
                    //正在操作
                    svSubmit.requestDisallowInterceptTouchEvent(true)
                }
                false
            }
        }
    }

    /**
     * 下单成功窗口
     */
    private fun showSuccessWindow() {
        // Both buttons close the popup, post SubmitSuccessEvent (0 for tvBack, 1 for
        // tvCheckOrder), return to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finish this
        // screen.
        val successWindow =
            getCenterBasePopupwindow(this, R.layout.layout_window_submitsuccess).apply {
                showPopupWindow()
                setChildClick(R.id.tvBack) {
                    dismiss()
                    EventBus.getDefault().post(SubmitSuccessEvent(0))
                    val intent = Intent(this@SubmitOrderActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
                setChildClick(R.id.tvCheckOrder) {
                    dismiss()
                    EventBus.getDefault().post(SubmitSuccessEvent(1))
                    val intent = Intent(this@SubmitOrderActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
            }
    }

    /**
     * 接收到刷新地址的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun Event(event: RefreshAddressEvent) {
        // Reloads the address list. addressData only changes if the new list contains a status-1
        // entry.
        loadAddress()
    }
}
