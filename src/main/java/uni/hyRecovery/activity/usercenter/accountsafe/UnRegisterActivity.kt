/*
 * Runs the account cancellation screen. It shows the masked phone number, toggles password
 * visibility and sends the SMS code request. It checks the inputs and the coin balance before
 * calling unRegister. On code 0, getToken stores a temporary token in the "user_data" preferences
 * and as a common OkGo header, logs the user out, then opens UnregisterSuccessActivity. Every path
 * reads UserInfo.userInfoBean with !!, so a logged-in user must exist before this screen opens.
 */
package uni.hyRecovery.activity.usercenter.accountsafe

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders

import kotlinx.android.synthetic.main.activity_un_register.*

import org.jetbrains.anko.startActivity

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.NoLoginTokenBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.model.AccountSafeModel
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.SimpleTimer
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.showOrHidePassword
import uni.hyRecovery.util.transform
import uni.hyRecovery.utilcode.util.SPUtils

/**
 * 注销账户
 */
class UnRegisterActivity : BaseActivity() {

    /**
     * Holds the current visibility state; showOrHidePassword returns the new state, and storing it
     * back makes each tap flip it again.
     */
    var isShowPwd: Boolean = false
    override fun getLayout(): Int {
        return R.layout.activity_un_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitle("注销账户")
        // uname is treated as the phone number and passed through getFormatPhone before display.
        tvPhoneNum.text = "手机号码：${MethodUtils.getFormatPhone(UserInfo.userInfoBean!!.data.uname)}"
        initClickEvent()
    }

    override fun initData() {

    }

    private fun initClickEvent() {
        ivEye.click {
            isShowPwd = showOrHidePassword(isShowPwd, etPassWord, ivEye)
        }
        tvUnRegister.click {
            if (etPassWord.text.toString().isEmpty()) {
                showToast("请输入登录密码")
                return@click
            }
            if (etCheckNum.text.toString().isEmpty()) {
                showToast("请输入手机验证码")
                return@click
            }
            // The coin string is parsed as a Double, so any positive balance such as "0.01" opens
            // the notice window and no request is sent, while "0" or "0.00" passes.
            if (UserInfo.userInfoBean!!.data.coin.toDouble() > 0) {
                showNoticeWindow()
                return@click
            }
            hideKeyBoard()
            // The loading dialog stays up through getToken on success; only a non-zero code
            // dismisses it here.
            showLoading()
            AccountSafeModel.unRegister(this, etPassWord.text.toString())
                .transform(this)
                .subscribe({
                    when (it.code) {
                        0 -> getToken()
                        else -> {
                            dismissLoading()
                            showToast(it.msg)
                        }
                    }
                },customError)
        }
        tvGetCheckNum.click{
            // Requests a code of type "other" for the account's own uname, not for a number typed
            // on screen.
            LoginModel.getCheckCode(this, UserInfo.userInfoBean!!.data.uname, "other")
                .transform(this)
                .subscribe({
                    dismissLoading()
                    showToast(it.msg)
                   if (it.code == 0) {
                       // Runs only when the server accepted the request: the button becomes a
                       // 59-second countdown, and the trailing lambda restores its label when the
                       // timer finishes.
                       SimpleTimer(
                           tvGetCheckNum,
                           59,
                           "秒后可重新发送",
                           ContextCompat.getDrawable(this, R.drawable.bg_radius_e6e6e6),
                           ContextCompat.getDrawable(this,R.drawable.bg_radius_39b54a)) {
                               tvGetCheckNum.text = "重新获取验证码"
                           }.start()
                   }
                },customError)
        }
    }

    /**
     * 获取临时token 再进入成功界面
     */
    private fun getToken() {
        val baseUrl = "https://api.service.example/"
        // Passes null for the parameters, so the token request carries no form data.
        getHttp(this, baseUrl + "api/index/get_token", null,NoLoginTokenBean::class.java).transform(this)
            .subscribe({
                if (it != null) {
                    dismissLoading()
                    // The token and vid are written to the "user_data" preferences and set as a
                    // common OkGo header before logout, so later requests go out with the
                    // temporary token.
                    SPUtils.getInstance("user_data")
                        .put("TOKEN", it.data.token)
                    SPUtils.getInstance("user_data").put("vid", it.data.vid)
                    //添加头文件
                    val headers = HttpHeaders()
                    headers.put("TOKEN", it.data.token)
                    OkGo.getInstance().addCommonHeaders(headers)
                    UserInfo.logout()
                    startActivity<UnregisterSuccessActivity>()
                }
            },customError)

    }
    private fun showNoticeWindow(){
        val noticeWindow = getCenterBasePopupwindow(this,R.layout.layout_unregister_notice_window)
        // Tapping outside cannot close the window, so it closes only through tvOK.
        noticeWindow.setOutSideDismiss(false)
        noticeWindow.showPopupWindow()
        noticeWindow.setChildClick(R.id.tvOK){
            noticeWindow.dismiss()
        }
    }
}
