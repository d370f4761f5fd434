/*
 * Manages the bank card, WeChat and Alipay accounts that withdrawals can be paid to. It takes the
 * current bindings from the Serializable "data" extra and shows each row as "添加" (add, green) or
 * "解绑" (unbind), depending on whether that account's field is empty. Clicks go to TiXianPresent,
 * which calls back through the ITiXianView methods. WeChat binding runs SendAuth →
 * WechatLoginEvent → getWxInfo → wechatLoginInfo → bindWx → bindSuccess. Alipay binding runs
 * getAliLoginInfo → PayUtil.aliLogin → onPaySuccess → bindAliAccount → bindAliAccountSuccess.
 * After a bind or unbind, the bindings are reloaded, the rows are redrawn and a WithDrawTypeEvent
 * is posted.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.AliLoginBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.TiXianTypeBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.WechatLoginBean
import uni.hyRecovery.bean.WithDrawBean
import uni.hyRecovery.event.WechatLoginEvent
import uni.hyRecovery.event.WithDrawTypeEvent
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getResultFromJson
import uni.hyRecovery.iview.ITiXianView
import uni.hyRecovery.model.TiXianModel
import uni.hyRecovery.present.TiXianPresent
import uni.hyRecovery.util.click
import uni.hyRecovery.util.showSuccessWindow
import uni.hyRecovery.util.transform
import uni.hyRecovery.util.pay.PayListenerUtils
import uni.hyRecovery.util.pay.PayResultListener
import uni.hyRecovery.util.pay.PayUtil
import uni.hyRecovery.view.CustomTitle

/**
 * 提现方式管理
 */
class TiXianTypeActivity : BaseActivity(), ITiXianView, PayResultListener {
    val TAG = "TiXianTypeActivity"
    override fun initData() {
    }

    override fun getUserInfoSuccess(userInfoBean: UserInfoBean) {
    }

    /**
     * Current binding state, replaced after every reload. Both initTextView and the click handlers
     * read it to choose between add and unbind.
     */
    var typeBean: TiXianTypeBean? = null
    var wechatLoginBean: WechatLoginBean? = null
    val present: TiXianPresent by lazy {
        TiXianPresent(this, this)
    }

    /**
     * Set by a click handler to "wxpay", "bank" or "alipay" just before unbind() sends it to the
     * presenter.
     */
    var unbindType = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The listener is added before any Alipay authorization can start, so that onPaySuccess,
        // onPayError and onPayCancel reach this activity. typeBean must be assigned before
        // initTextView, which does nothing while it is null.
        present.attachView(this)
        findViewById<CustomTitle>(R.id.titleBar_type).setTitle("到账方式管理")
        PayListenerUtils.getInstance().addListener(this)
        this.typeBean = intent.getSerializableExtra("data") as TiXianTypeBean
        initTextView()
        initClick()
    }

    private fun initTextView() {
        typeBean?.let {
            if (typeBean!!.data.bankcard.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvBankName).text = "可绑定银联储蓄卡"
                findViewById<TextView>(R.id.tvBankOperation).text = "添加"
                findViewById<TextView>(R.id.tvBankOperation)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_8CC63F))
            } else {
                var bank = typeBean!!.data.bank.toString()
                // Keeps only the last four digits, so bankcard "6222021234567890" with bank "ICBC"
                // is shown as "ICBC(7890)".
                var cardNumber = typeBean!!.data.bankcard.substring(
                    typeBean!!.data.bankcard.length - 4,
                    typeBean!!.data.bankcard.length
                )
                findViewById<TextView>(R.id.tvBankName).text = bank + "(" + cardNumber + ")"
                findViewById<TextView>(R.id.tvBankOperation).text = "解绑"
                findViewById<TextView>(R.id.tvBankOperation)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }

            if (typeBean!!.data.wxUserId.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvWechat).text = "需绑定微信账号"
                findViewById<TextView>(R.id.tvWxOperation).text = "添加"
                findViewById<TextView>(R.id.tvWxOperation)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_8CC63F))
            } else {
                findViewById<TextView>(R.id.tvWechat).text = "微信账号"
                findViewById<TextView>(R.id.tvWxOperation).text = "解绑"
                findViewById<TextView>(R.id.tvWxOperation)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }

            if (typeBean!!.data.aliUserId.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvAlipay).text = "需绑定支付宝账号"
                findViewById<TextView>(R.id.tvAliOperation).text = "添加"
                findViewById<TextView>(R.id.tvAliOperation)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_8CC63F))
            } else {
                findViewById<TextView>(R.id.tvAlipay).text = "支付宝账号"
                findViewById<TextView>(R.id.tvAliOperation).text = "解绑"
                findViewById<TextView>(R.id.tvAliOperation)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
        }
    }

    private fun initClick() {
        findViewById<TextView>(R.id.tvWxOperation).click {
            // An empty wxUserId starts WeChat authorization. The loading indicator stays up until
            // Event reports an error or bindSuccess runs.
            if (typeBean?.data?.wxUserId.isNullOrEmpty()) {
                if (MyApplication.api.isWXAppInstalled) {
                    showLoading()
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // The state string is sent to WeChat with the request.
                    req.state = "10000000000"
                    MyApplication.api.sendReq(req)
                } else {
                    showToast("您还未安装微信客户端！")
                }
            } else {
                unbindType = "wxpay"
                unbind()
            }
        }
        findViewById<TextView>(R.id.tvBankOperation).click {
            // Tapping the bank row only unbinds an existing card; with no card bound, the tap does
            // nothing here.
            if (!typeBean?.data?.bankcard.isNullOrEmpty()) {
                unbindType = "bank"
                unbind()
            }
        }
        findViewById<TextView>(R.id.tvAliOperation).click {
            // An empty aliUserId starts Alipay authorization by first fetching the login query
            // string from the server.
            if (typeBean?.data?.aliUserId.isNullOrEmpty()) {
                showLoading()
                present.getAliLoginInfo()
            } else {
                unbindType = "alipay"
                unbind()
            }
        }
    }

    private fun unbind() {
        // The server reply arrives in unBindResult.
        showLoading()
        present.unBindAccount(unbindType)
    }

    private fun getType() {
        // Reloads the bindings straight from TiXianModel, not through the presenter, and is used
        // only after a successful unbind. The loading indicator is dismissed on every successful
        // response. The redraw, the success window and the event happen only when code is 0;
        // failures go to customError.
        TiXianModel.getTiXianType(this).transform(this)
            .subscribe({
                dismissLoading()
                if (it.code == 0) {
                    typeBean = it
                    initTextView()
                    showSuccessWindow(this, "解绑成功", false)
                    //刷新提现方式
                    EventBus.getDefault().post(WithDrawTypeEvent(it))
                }
            }, customError)
    }

    //********回调**********
    override fun getTypeSuccess(typeBean: TiXianTypeBean, typeList: ArrayList<WithDrawBean>) {
        // Reached after a successful WeChat or Alipay bind through present.getWithDrawType(). It
        // redraws the rows and posts a WithDrawTypeEvent with no payload.
        dismissLoading()
        this.typeBean = typeBean
        initTextView()
        EventBus.getDefault().post(WithDrawTypeEvent())
    }

    override fun withDrawSuccess(operationBean: OperationBean) {
    }

    override fun getAliLoginInfoSuccess(infoBean: AliLoginBean) {
        Log.d(TAG, "获取支付宝登录授权信息----------${infoBean.data.query}")
        // Opens Alipay authorization with the server-supplied query. The outcome returns through
        // the PayResultListener callbacks below.
        PayUtil.getInstance().aliLogin(this, infoBean.data.query)
    }

    override fun bindAliAccountSuccess() {
        present.getWithDrawType()
    }

    override fun unBindResult(operationBean: OperationBean) {
        // On code 0, getType reloads the bindings and shows the success window, and a
        // WithDrawTypeEvent(null) is posted here as well. Otherwise the server message is shown.
        if (operationBean.code == 0) {
            getType()
            EventBus.getDefault().post(WithDrawTypeEvent(null))
        } else {
            dismissLoading()
            showToast(operationBean.msg)
        }
    }

    override fun wechatLoginInfo(info: String) {
        // Parses the WeChat user info JSON. Binding continues with its openid only if parsing
        // gives a non-null bean.
        wechatLoginBean =
            getResultFromJson(
                this,
                info,
                WechatLoginBean::class.java
            )
        wechatLoginBean?.let {
            present.bindWx(wechatLoginBean!!.openid)
        }
    }

    override fun bindSuccess(result: Boolean) {
        // The toast text follows the result. Only a successful bind reloads the bindings, which
        // ends in getTypeSuccess.
        val msg: String = if (result) "绑定成功" else "绑定失败"
        dismissLoading()
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        if (result) present.getWithDrawType()
    }

    override fun onPaySuccess(result: String) {
        // Here a pay success is the Alipay authorization result, which is forwarded to the server
        // to bind the account.
        present.bindAliAccount(result)
    }

    //微信登录回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: WechatLoginEvent) {
        Log.d(TAG, "Event-----${event}")
        // Error code 0 means the user authorized, so the returned loginCode is exchanged for user
        // info. Any other code ends the loading state and shows the event's message.
        if (event.errorCode == 0) {
            present.getWxInfo(event.loginCode)
        } else {
            dismissLoading()
            Toast.makeText(this, event.msg, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onPayError() {
        // Shared with Alipay authorization: clears the loading state that the Alipay click
        // started.
        dismissLoading()
        showToast("授权失败")
    }

    override fun onPayCancel() {
        dismissLoading()
        showToast("授权取消")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from the shared PayListenerUtils instance so later results are not
        // delivered to a destroyed screen. The presenter is also detached from the view.
        PayListenerUtils.getInstance().removeListener(this)
        present.detachView()
    }

    override fun getLayout(): Int =
        R.layout.activity_ti_xian_type
}
