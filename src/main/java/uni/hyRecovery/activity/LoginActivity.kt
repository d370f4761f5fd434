/*
 * Logs a user in with an account and password or through WeChat authorization, with LoginPresent
 * making the requests and answering through the ILoginView callbacks. In the password flow, login
 * is followed by loginSuccess, which stores the token and asks for the user info;
 * getUserInfoSuccess then marks the user as logged in and closes the screen. In the WeChat flow,
 * the auth request comes back as a WechatLoginEvent. Its code goes to wechatLoginCode, then
 * through wechatLoginInfo and wechatUserInfo to wechatLogin. A loading indicator is shown when
 * either flow starts and is dismissed on success, on error or on a non-zero result.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.tencent.mm.opensdk.modelmsg.SendAuth

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals

import uni.hyRecovery.R
import uni.hyRecovery.activity.usercenter.accountsafe.ForgetPasswordActivity
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.LoginBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.WechatLoginBean
import uni.hyRecovery.bean.WechatUserInfoBean
import uni.hyRecovery.event.WechatLoginEvent
import uni.hyRecovery.http.getResultFromJson
import uni.hyRecovery.iview.ILoginView
import uni.hyRecovery.present.LoginPresent
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.utilcode.util.SPUtils

class LoginActivity : BaseActivity(), ILoginView {
    override fun getLayout(): Int = R.layout.activity_login
    override fun initData() {


    }

    /**
     * Agreement checkbox state. It starts false, so both login paths refuse until the user taps
     * it; each tap flips it and swaps the icon.
     */
    var comfir: Boolean = false
    override fun initViewClick() {
        super.initViewClick()
        findViewById<ImageView>(R.id.comfir_iv).setOnClickListener {
            comfir = !comfir
            findViewById<ImageView>(R.id.comfir_iv).setImageResource(if (comfir) R.mipmap.vip_pay_selected else R.mipmap.vip_pay_unselected)
        }
        findViewById<TextView>(R.id.service_tv).setOnClickListener {
            PolicyActivity.startActivitys(this, "服务协议", "https://api.app.example/tos.html")
        }
        findViewById<TextView>(R.id.private_tv).setOnClickListener {
            PolicyActivity.startActivitys(this, "隐私政策", "https://api.app.example/private.html")
        }
    }


    /**
     * Created lazily on first use in initView. attachView there and detachView in onDestroy
     * bracket the time the presenter may call back into this screen.
     */
    val present: LoginPresent by lazy { LoginPresent(this, this) }
    override fun initView(savedInstanceState: Bundle?) {
        present.attachView(this)
        // Checks run in order: empty account, empty password, then agreement. Loading is shown
        // only after all three pass, so a refused tap never leaves a spinner with no request to
        // dismiss it.
        findViewById<TextView>(R.id.tvLogin).click {
            if (findViewById<EditText>(R.id.etAccount).text.isNullOrEmpty()) {
                showToast("请输入账号")
            } else if (findViewById<EditText>(R.id.etPassWord).text.isNullOrEmpty()) {
                showToast("请输入密码")
            } else {
                if (!comfir) {
                    Toast.makeText(this, "请认真阅读《隐私政策》和《服务协议》，勾选同意后再登录", Toast.LENGTH_LONG).show()
                    return@click
                }
                showLoading()
                present.login(findViewById<EditText>(R.id.etAccount).text.toString(), findViewById<EditText>(R.id.etPassWord).text.toString())
            }
        }
        findViewById<TextView>(R.id.tvForget).click {
            AnkoInternals.internalStartActivity(
                this,
                ForgetPasswordActivity::class.java,
                arrayOf(Pair("flag", "unlogin_forget"))
            )
        }
        findViewById<TextView>(R.id.tvRegister).click {
            AnkoInternals.internalStartActivity(this, RegisterActivity::class.java, arrayOf())
        }
        findViewById<TextView>(R.id.tvWechat).click {

            // Checks that WeChat is installed before checking agreement. The authorization reply
            // does not come back here; it arrives later as a WechatLoginEvent handled in Event.
            if (MyApplication.api.isWXAppInstalled) {
                if (!comfir) {
                    Toast.makeText(this, "请认真阅读《隐私政策》和《服务协议》，勾选同意后再登录", Toast.LENGTH_LONG).show()
                    return@click
                }
                showLoading()
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "10000000000"
                MyApplication.api.sendReq(req)
            } else {
                showToast("您还未安装微信客户端！")
            }

        }
    }

    /**
     * Code 0 is success. The token is saved under TOKEN in the user_data preferences and added as
     * a common OkGo header before getUserInfo is called, so that request and later ones carry it.
     * On success the loading stays up until getUserInfoSuccess.
     */
    override fun loginSuccess(loginBean: LoginBean) {
        if (loginBean.code == 0) {
            SPUtils.getInstance("user_data").put("TOKEN", loginBean.data.token)
            val headers = HttpHeaders()
            headers.put("TOKEN", loginBean.data.token)
            OkGo.getInstance().addCommonHeaders(headers)

            present.getUserInfo()
        } else {
            dismissLoading()
            showToast(loginBean.msg)
        }
    }
    /**
     * Last parsed WeChat responses. When parsing yields null, the let blocks below skip the next
     * request and the chain ends at that step.
     */
    var wechatUserInfoBean: WechatUserInfoBean? = null
    var wechatLoginBean: WechatLoginBean? = null
    /**
     * Stores the user info globally and sets isLogin before finishing, so screens resumed after
     * this one see the logged-in state.
     */
    override fun getUserInfoSuccess(userInfoBean: UserInfoBean) {
        dismissLoading()
        showToast("登录成功")
        UserInfo.userInfoBean = userInfoBean
        UserInfo.isLogin = true
        finish()
    }

    override fun wechatLoginInfo(info: String) {

        wechatLoginBean = getResultFromJson(this, info, WechatLoginBean::class.java)

        wechatLoginBean?.let {
            present.getWechatUserInfo(it)
        }
    }

    override fun wechatUserInfo(info: String) {
        wechatUserInfoBean = getResultFromJson(this, info, WechatUserInfoBean::class.java)
        wechatUserInfoBean?.let {
            present.wechatLogin(it)
        }
    }

    val TAG = "LoginActivity"

    /**
     * Delivered on the main thread, so it can show toasts and touch views. errorCode 0 forwards
     * the login code to the presenter; any other code ends the loading and shows the event's
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: WechatLoginEvent) {
        Log.d(TAG, "Event-----$event")
        if (event.errorCode == 0) {
            present.wechatLoginCode(event.loginCode)
        } else {
            dismissLoading()
            Toast.makeText(this, event.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every presenter error ends the loading before the message is shown.
     */
    override fun getError(msg: String) {
        super.getError(msg)
        dismissLoading()
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        present.detachView()
    }
}
