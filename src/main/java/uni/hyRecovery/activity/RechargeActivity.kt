/*
 * Runs a top-up screen: the user enters an amount, the view model creates a charge order, and a
 * PayOrderDialog lets them choose a pay method and submit payment. WeChat payments are handed to
 * PayUtil, and their outcome arrives as a WechatPayEvent. Alipay payments return through the
 * PayResultListener callbacks and are then posted back to the view model for server confirmation.
 * The stored payType links the dialog choice to these later asynchronous results, and the listener
 * registration made in initView is paired with its removal in onDestroy.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_recharge.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.customView.DecimalDigitsInputFilter
import uni.hyRecovery.activity.dialog.PayOrderDialog
import uni.hyRecovery.activity.usercenter.myaccount.AddBankCardActivity
import uni.hyRecovery.activity.usercenter.myaccount.RealNameActivity
import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.adapter.shop.PayTypeBean
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.event.WechatPayEvent
import uni.hyRecovery.model.ChargeViewModel
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.pay.AliPayReultBean
import uni.hyRecovery.util.pay.PayListenerUtils
import uni.hyRecovery.util.pay.PayResultListener
import uni.hyRecovery.util.pay.PayUtil

class RechargeActivity:BaseActivity(),PayResultListener {
    val TAG: String="RechargeActivity"
    var viewModel:ChargeViewModel=ChargeViewModel()
    /**
     * Set in goPay and read when results come back, so it must be assigned before viewModel.pay is
     * called.
     */
    var payType:PayType?=null
    var payOrderDialog:PayOrderDialog?=null

    override fun getLayout(): Int {
       return R.layout.activity_recharge
    }

    override fun initView(bundle: Bundle?) {
        customTitle.setTitle("充值")
        give_tv.text= MyApplication.systemSettingMap["charge_str"]
        rule_tv.text= MyApplication.systemSettingMap["charge_str_use"]
        // Registered here so the Alipay result callbacks reach this activity; removed again in
        // onDestroy.
        PayListenerUtils.getInstance().addListener(this)
        // Observers are attached before the dialog is built, but they only dereference
        // payOrderDialog when an order result arrives, and by then initDialog has already run.
        regitsterData()
        initDialog()
    }

   fun initDialog(){
        payOrderDialog= PayOrderDialog(this,object :PayOrderDialog.PayListener{
            override fun goPay(type:PayType,password: String) {
                // Guards against paying before chargeOrder has produced an order, because the
                // order id is required for viewModel.pay.
                if(viewModel.chargeOrderResult.value==null){
                    Toast.makeText(this@RechargeActivity,"订单不存在",Toast.LENGTH_SHORT).show()
                    return
                }
                this@RechargeActivity.payType=type
                val bean=viewModel.chargeOrderResult.value
                bean?.let {
                    viewModel.pay(it.id.toString(),type,password)
                }

            }

            // Users whose isReal is 0 get the real-name popup instead of the add-card screen; if
            // no user info is loaded, nothing happens.
            override fun binInfo(payType: PayType) {
                UserInfo.userInfoBean?.let {
                    if(it.data.isReal!=0){
                        startActivity<AddBankCardActivity>()
                    }else{
                        showRealNameWindow()
                    }

                }
            }

        })
    }


    override fun initViewClick() {
        super.initViewClick()
        recharge_tv.click {
            // Only emptiness is checked here, because the input filter set in regitsterData limits
            // what can be typed.
            if (money_et.text.toString().isEmpty()) {
               Toast.makeText(this,"请输入充值金额", Toast.LENGTH_SHORT).show()
                return@click
            }
            // This loading indicator is cleared by either the chargeOrderResult or the errorResult
            // observer.
            showLoading()
            viewModel.chargeOrder(money_et.text.toString())

        }

    }


    override fun initData() {
    }

    private fun showRealNameWindow() {
        val popupWindow = getCenterBasePopupwindow(
            this,
            R.layout.layout_readlname_window
        )
        popupWindow.setClickDismiss(R.id.ivConfirmClose)
        popupWindow.showPopupWindow()
        popupWindow.setChildClick(
            R.id.tvConfirmSafe
        ) {
            popupWindow.dismiss()
            startActivity<RealNameActivity>()

        }
    }
    fun regitsterData(){
        money_et.filters= arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        UserInfo.userInfoBean?.let {
            coin_tv.text="当前账户余额："+it.data.coinTotal
        }
        with(viewModel){
            chargeOrderResult.observe(this@RechargeActivity){
                dismissLoading()
                // A pay option is added only when its setting equals exactly "1", so if neither
                // setting is "1" the dialog gets an empty list.
                payOrderDialog?.showDialog(it.coin_charge.toString(),ArrayList<PayTypeBean>().apply {
                    if (MyApplication.systemSettingMap["paytype_alipay"]=="1") add(
                        PayTypeBean(
                            PayType.ALI,
                            "支付宝",
                            R.mipmap.alipay,
                            1
                        )
                    )
                     if (MyApplication.systemSettingMap["paytype_wxpay"]=="1")  add(
                        PayTypeBean(
                            PayType.WECHAT,
                            "微信支付",
                            R.mipmap.wechat,
                            1
                        )
                    )
                })
            }

            // A code of 0 starts the WeChat client via PayUtil, and the final outcome comes later
            // through the Event method.
            wechaptPayResult.observe(this@RechargeActivity){
                when (it.code) {
                    0 -> {
                        PayUtil.getInstance().wechatPay(it)
                    }
                    else -> {
                        Toast.makeText(this@RechargeActivity, it.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            payRecult.observe(this@RechargeActivity){
                when (it.code) {
                    0 -> {
                        // Only Alipay is launched from this response; the loading shown here stays
                        // up until onPayError, onPayCancel or the payResultBean observer clears
                        // it.
                        if (payType==PayType.ALI){
                            showLoading()
                            PayUtil.getInstance().pay(this@RechargeActivity,2,it.data.query);
                        }
                    }
                    else -> {
                        Toast.makeText(this@RechargeActivity, it.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // This is the server's confirmation after postPayResult. A non-zero code only clears
            // the loading indicator and keeps the screen open.
            payResultBean.observe(this@RechargeActivity){
                dismissLoading()
                if (it.code==0){
                    showToast(it.msg)
                    finish()
                }
            }

            errorResult.observe(this@RechargeActivity) {
                dismissLoading()
                showToast(it)
            }
        }
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: WechatPayEvent) {
        Log.d(TAG, "Event-----$event")
        dismissLoading()
       // Any non-zero payCode only clears the loading indicator, leaving the user on this screen
       // to try again.
       if (event.payCode == 0) {
            Toast.makeText(this,"充值成功",Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onPaySuccess(result: String) {
        Log.d(TAG,"支付成功-------------"+result)
        val bean: AliPayReultBean = Gson().fromJson(result,AliPayReultBean::class.java)
        // The raw result string is sent to the server for confirmation. If payType was never set,
        // ALI is assumed, because this callback path is used for Alipay.
        viewModel.postPayResult(result,payType?:PayType.ALI)
    }

    override fun onPayError() {
        dismissLoading()
        showToast("支付失败")
    }

    override fun onPayCancel() {
       dismissLoading()
        showToast("未完成")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps pay callbacks from reaching a destroyed activity.
        PayListenerUtils.getInstance().removeListener(this)
    }

}
