/*
 * Registers a new account: the phone field is validated before an SMS code is requested, and a
 * successful request starts a 59-second countdown on the code button. Submitting checks each field
 * in turn and then calls register. On success the token is saved and attached to later OkGo
 * requests before the profile is fetched. A success popup then opens MainActivity and closes both
 * this screen and LoginActivity.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.util.ActivityCollect
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.SimpleTimer
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.transform
import uni.hyRecovery.utilcode.util.SPUtils

class RegisterActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_register


    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitle("注册新用户")

        tvRegister.click {
            checkInfo()
        }

        tvGetCheckNum.click {
            // Taps act only while the button text contains 验证码, and the timer's completion
            // callback puts such text back, so a new code can be requested once the countdown
            // ends.
            if (tvGetCheckNum.text.toString().contains("验证码")) {
                if (etPhoneNum.text.toString().isEmpty()) {
                    showToast("请输入手机号")
                    return@click
                }
                if (!MethodUtils.isMobileNO(etPhoneNum.text.toString())) {
                    showToast("请输入正确的手机号")
                    return@click
                }
                getCheckCode()
            }
        }

    }

    private fun getCheckCode() {

        showLoading()

        // The fixed "reg" argument is sent with the phone number, and the server message is shown
        // whatever the result.
        LoginModel.getCheckCode(this, etPhoneNum.text.toString(), "reg").transform(this).subscribe({
            dismissLoading()
            showToast(it.msg)
            // Only a response code of 0 starts the countdown; SimpleTimer is given two backgrounds
            // and a suffix label.
            if (it.code == 0) {
                SimpleTimer(tvGetCheckNum, 59, "秒后可重新发送", ContextCompat.getDrawable(this, R.drawable.bg_radius_e6e6e6), ContextCompat.getDrawable(this, R.drawable.bg_radius_39b54a)) {
                    tvGetCheckNum.text = "重新获取验证码"
                }.start()
            }

        }, customError)
    }

    /**
     * Fields are checked in a fixed order, and the first empty or invalid one shows its own toast
     * and stops, so the user sees one message at a time.
     */
    private fun checkInfo() {
        if (etInfoName.text.toString().isEmpty()) {
            showToast("请输入昵称")
            return
        }
        if (etPassWord.text.toString().isEmpty()) {
            showToast("请输入密码")
            return
        }
        if (etConfirm.text.toString().isEmpty()) {
            showToast("请确认密码")
            return
        }

        if (etPhoneNum.text.toString().isEmpty()) {
            showToast("请输入手机号")
            return
        }

        if (!MethodUtils.isMobileNO(etPhoneNum.text.toString())) {
            showToast("请输入正确的手机号")
            return
        }

        if (etCheckNum.text.toString().isEmpty()) {
            showToast("请输入验证码")
            return
        }

        hideKeyBoard()
        showLoading()

        LoginModel.register(this, etInfoName.text.toString(), etPassWord.text.toString(), etConfirm.text.toString(), etPhoneNum.text.toString(), etCheckNum.text.toString()).transform(this).subscribe({
            // On code 0 the loading indicator stays up and getUserInfo dismisses it; otherwise it
            // is dismissed here and the server message is shown.
            if (it.code == 0) {
                // The token is stored under "TOKEN" in "user_data" and added as a common OkGo
                // header before getUserInfo runs, so that profile request already carries it.
                SPUtils.getInstance("user_data").put("TOKEN", it.data.token)
                val headers: HttpHeaders = HttpHeaders()
                headers.put("TOKEN", it.data.token)
                OkGo.getInstance().addCommonHeaders(headers)
                getUserInfo()
            } else {
                dismissLoading()
                showToast(it.msg)
            }
        }, customError)

    }

    private fun getUserInfo() {
        LoginModel.getUserInfo(this).transform(this).subscribe({
            dismissLoading()
            // Only a successful profile response stores the bean and marks the user as logged in.
            if (it.code == 0) {
                UserInfo.userInfoBean = it
                UserInfo.isLogin = true
                showSuccessLayer()
            } else {
                showToast(it.msg)
            }
        }, customError)
    }

    private fun showSuccessLayer() {
        val popupWindow = getCenterBasePopupwindow(this, R.layout.layout_register_success)
        popupWindow.showPopupWindow()
        // Entering the app starts MainActivity, then finishes LoginActivity and this activity so
        // neither remains underneath it.
        popupWindow.setChildClick(R.id.tvEnterApp) {
            popupWindow.dismiss()
            startActivity<MainActivity>()
            ActivityCollect.finishSingleActivityByClass(LoginActivity::class.java)
            finish()
        }
    }

}
