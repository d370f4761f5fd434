/*
 * Withdrawal screen that shows the cached balance, loads the available payout methods through
 * TiXianPresent, lists them, and submits an amount for the selected method. The presenter answers
 * through the ITiXianView callbacks. getTypeSuccess and the WithDrawTypeEvent subscriber both
 * replace typeBean and refill dataList in place, so the adapter, which holds that same list,
 * redraws. selectedIndex positions 0, 1 and 2 map to "wxpay", "bank" and "alipay". After a
 * successful withdrawal the user record is fetched again, cached in UserInfo and announced with a
 * UserInfoEvent.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle

import androidx.recyclerview.widget.DividerItemDecoration

import kotlinx.android.synthetic.main.activity_ti_xian.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

import uni.hyRecovery.R
import uni.hyRecovery.adapter.TiXianAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.AliLoginBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.TiXianTypeBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.WithDrawBean
import uni.hyRecovery.event.UserInfoEvent
import uni.hyRecovery.event.WithDrawTypeEvent
import uni.hyRecovery.iview.ITiXianView
import uni.hyRecovery.present.TiXianPresent
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.UserInfo

/**
 *  提现界面
 */
class TiXianActivity : BaseActivity(),ITiXianView {
    /**
     * The bind, unbind and login callbacks of ITiXianView have no work on this screen and stay
     * empty.
     */
    override fun bindSuccess(result: Boolean) {

    }

    override fun unBindResult(operationBean: OperationBean) {

    }

    override fun bindAliAccountSuccess() {

    }

    override fun getAliLoginInfoSuccess(infoBean: AliLoginBean) {

    }

    override fun wechatLoginInfo(info: String) {

    }

    override fun getLayout(): Int {
        return R.layout.activity_ti_xian
    }

    val TAG = "TiXianActivity"

    /**
     * The presenter is created on first access, so every call below shares one instance.
     */
    val present: TiXianPresent by lazy {
        TiXianPresent(this, this)
    }

    var adapter : TiXianAdapter ?= null
    /**
     * This is the same list instance handed to the adapter, so it is cleared and refilled rather
     * than reassigned.
     */
    var dataList : ArrayList<WithDrawBean> ?= null
    //当前选中的类型，默认是微信
    var selectedIndex : Int = 0

    //当前可以提现的类型
    var typeBean : TiXianTypeBean ?= null

    /**
     * Without cached user info, neither the balance nor the payout types are loaded. The loading
     * shown here is closed in getTypeSuccess.
     */
    override fun initData() {
        //展示用户当前余额
        val infoBean = UserInfo.userInfoBean

        if (infoBean != null){
            tvUserMoney.setText("账户余额 "+ infoBean.data.coin+" 元")
            //首先获取提现类型
            showLoading()
            present.getWithDrawType()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        present.attachView(this)

        titleBar.setTitle("提现")

        dataList = ArrayList()
        adapter = TiXianAdapter(this,dataList!!)
        MethodUtils.setRvVertical(rvCharge, this)
        rvCharge.addItemDecoration(DividerItemDecoration(this,DividerItemDecoration.VERTICAL))
        rvCharge.adapter = adapter

        // The lambda's adapter parameter shadows the field of the same name.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.tvAddType -> {
                    // Only positions 0 and 2 open TiXianTypeActivity with the current typeBean;
                    // position 1 does nothing here.
                    when(position){
                        0,2 -> {
                            startActivity<TiXianTypeActivity>("data" to typeBean)
                        }
                        else -> {
                        }
                    }
                }
                R.id.llConfirmType -> {
                    // The old index is read before selectedIndex is updated. Tapping the already
                    // selected row clears it and sets it again, so it stays selected.
                    dataList!![selectedIndex].selected = false
                    dataList!![position].selected = true
                    adapter.notifyDataSetChanged()
                    selectedIndex = position
                }
                else -> {

                }
            }
        }

        //前往提现方式页面
        tvTixianType.click {
            startActivity<TiXianTypeActivity>("data" to typeBean)
        }

        //提现操作
        tvTiXian.click {
            // Withdrawal is ignored until the payout types have loaded.
            if (typeBean == null) return@click
            var payType = ""
            when(selectedIndex){
                0 -> {
                    payType = "wxpay"
                    // Each method requires its account field in typeBean to be non-empty before
                    // any amount is read.
                    if (typeBean!!.data.wxUserId.isNullOrEmpty()){
                        showToast("请先添加微信支付方式")
                        return@click
                    }
                }
                1 -> {
                    payType = "bank"
                    if (typeBean!!.data.bankcard.isNullOrEmpty()){
                        showToast("请先添加银行卡")
                        return@click
                    }
                }
                2 -> {
                    payType = "alipay"
                    if (typeBean!!.data.aliUserId.isNullOrEmpty()){
                        showToast("请先添加支付宝支付方式")
                        return@click
                    }
                }
                else -> {

                }
            }
            val money = etMoney.text.toString()
            // An empty, zero or unreadable amount is rejected; for example, "0.00" parses to 0f and
            // "." to nothing.
            if (money.isEmpty() || (money.toFloatOrNull() ?: 0f) == 0f){
                showToast("请输入提现金额")
                return@click
            }else {
                // This runs only after toFloatOrNull gave a nonzero value, so this parse succeeds.
                // With a balance of 50, "60" is refused and "30" calls withDraw(30f, payType).
                val realMoney = money.toFloat()
                //再判断一下提现金额是不是大于账户余额
                if (realMoney > UserInfo.userInfoBean!!.data.coin.toFloat()){
                    showToast("提现金额大于账户余额，请重新填写")
                    return@click
                }else {
                    showLoading()
                    present.withDraw(money.toFloat(),payType)
                }
            }
        }

    }

    private fun showRealNameWindow(){
        // Tapping ivConfirmClose dismisses the popup. Tapping tvConfirmSafe dismisses it and then
        // opens RealNameActivity.
        val window = getCenterBasePopupwindow(this,R.layout.layout_readlname_window)
        window.setClickDismiss(R.id.ivConfirmClose)
        window.showPopupWindow()
        window.setChildClick(R.id.tvConfirmSafe){
            window.dismiss()
            startActivity<RealNameActivity>()
        }
    }

    /**
     * typeBean is stored before the list is refilled, so the add-method checks and the rows shown
     * come from the same data.
     */
    override fun getTypeSuccess(typeBean: TiXianTypeBean, typeList: ArrayList<WithDrawBean>) {
        dismissLoading()
        this.typeBean = typeBean
        dataList!!.clear()
        dataList!!.addAll(typeList)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * The server message is shown, and the presenter's user info request then lands in
     * getUserInfoSuccess.
     */
    override fun withDrawSuccess(operationBean: OperationBean) {
        dismissLoading()
        showToast(operationBean.msg)
        //更新个人信息
        present.getUserInfo()
    }

    /**
     * The record is cached and the event is posted before the balance label is updated from the
     * fresh coin value.
     */
    override fun getUserInfoSuccess(userInfoBean: UserInfoBean) {
        UserInfo.userInfoBean = userInfoBean
        EventBus.getDefault().post(UserInfoEvent())
        tvUserMoney.setText("账户余额 "+ userInfoBean.data.coin+" 元")
    }

    /**
     * Runs on the main thread. A non-null bean is turned into rows by present.getBeanList without
     * a request, while a null bean asks the server for the types again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: WithDrawTypeEvent){
        if (event.bean != null){
            val bean = event.bean
            typeBean = bean
            if (bean != null){
                dataList!!.clear()
                dataList!!.addAll(present.getBeanList(bean))
                adapter!!.notifyDataSetChanged()
            }
        }else {
            present.getWithDrawType()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached here as the counterpart to attachView in initView.
        present.detachView()
    }

}
