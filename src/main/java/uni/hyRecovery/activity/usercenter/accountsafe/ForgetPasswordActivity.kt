/*
 * Lets a user reset the login password or the fund password with an SMS verification code. The
 * "flag" intent extra picks the mode in initView. Empty means a login-password reset that shows
 * the stored phone. "unlogin_forget" means the user types a phone number. Any other value means a
 * fund-password reset. The get-code button requests a code and then counts down, and confirm
 * checks the fields before calling findPwd, whose request argument and success text depend on the
 * same flag.
 */
package uni.hyRecovery.activity.usercenter.accountsafe

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.activity_forget_password.*

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.AccountSafeModel
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.SimpleTimer
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.showOrHidePassword
import uni.hyRecovery.util.showSuccessWindow
import uni.hyRecovery.util.transform

class ForgetPasswordActivity : BaseActivity() {
	var isNewShow = false

	var isConfirmShow = false
	/**
	 * Set once in initView, and every later branch compares against it, so it must be read before
	 * any click handler can run.
	 */
	var flag : String? = null
	override fun getLayout(): Int {
		return R.layout.activity_forget_password
	}

	override fun initData() {
		if (UserInfo.userInfoBean != null) {
			// The label is only filled when a user is stored; the phone shown is the stored uname
			// passed through getFormatPhone.
			tvPhoneNum.text = "手机号：" + MethodUtils.getFormatPhone(UserInfo.userInfoBean!!.data.uname)
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
		flag = intent.getStringExtra("flag")
		if (flag.isNullOrEmpty()){
			titleBar_forget.setTitle("忘记密码")
			rlPhoneNum.visibility = View.VISIBLE
			llPhoneNum.visibility = View.GONE
		}else if (flag == "unlogin_forget"){
			titleBar_forget.setTitle("忘记密码")
			rlPhoneNum.visibility = View.GONE
			llPhoneNum.visibility = View.VISIBLE
		}else{
			// This mode sets only the title and leaves both phone rows as the layout defines them.
			titleBar_forget.setTitle("忘记资金密码")
		}
		initClickEvent()
	}

	private fun initClickEvent() {
		tvGetCheckNum.click {
			if (flag == "unlogin_forget"){
				if (etPhoneNum.text.toString().isEmpty()) {
					showToast("请输入手机号码")
				} else if (!MethodUtils.isMobileNO(etPhoneNum.text.toString())) {
					showToast("请输入正确的手机号码")
				} else {
					getCheckCode(etPhoneNum.text.toString())
				}
			}else{
				// In logged-in modes the code goes to the stored account's uname; if no user is
				// stored, tapping does nothing.
				val userInfoBean = UserInfo.userInfoBean
				if (userInfoBean != null) {
					getCheckCode(userInfoBean.data.uname)
				}
			}
		} 
		tvConfir.click {
			// The phone checks apply only in unlogin_forget mode; the remaining checks stop at the
			// first failing field and show its message.
			if (flag == "unlogin_forget" && etPhoneNum.text.toString().isEmpty() ) {
				showToast("请输入手机号码")
			} else if (flag == "unlogin_forget" && !MethodUtils.isMobileNO(etPhoneNum.text.toString())) {
				showToast("请输入正确的手机号码")
			} else if (etCheckNum.text.toString().isEmpty()) {
				showToast("请输入手机验证码")
			} else if (etNew.text.toString().isEmpty()) {
				showToast("请输入新密码")
			} else if (etConfirm.text.toString().isEmpty()) {
				showToast("请确认新密码")
			} else if (etNew.text.toString() != etConfirm.text.toString()) {
				showToast("新密码前后输入不一致")
			} else {
				findPwd()
			}
		}
		ivNew.click {
			isNewShow = showOrHidePassword(isNewShow, etNew, ivNew)
		}
		ivConfirm.click {
			isConfirmShow = showOrHidePassword(isConfirmShow, etConfirm, ivConfirm)
		}
	}

	private fun findPwd() {
		showLoading()
		var userName = ""
		if (flag == "unlogin_forget") {
			userName = etPhoneNum.text.toString()
		}else{
			val userInfoBean = UserInfo.userInfoBean
			// Non-unlogin modes rely on a stored user; reaching here without one throws.
			userName = userInfoBean!!.data.uname
		}
		// last argument is 1 when the fund password is being reset
		AccountSafeModel.findPwd(this, userName,
			etNew.text.toString(), etCheckNum.text.toString(), if (flag.isNullOrEmpty() || flag == "unlogin_forget") 0 else 1)
			.transform(this)
			.subscribe({
				dismissLoading()
				// A null code counts as failure, the same as any non-zero code.
				if (it.code == null || it.code != 0) {
					showToast(it.msg)
				} else {
					showSuccessWindow(this,if (flag.isNullOrEmpty() || flag=="unlogin_forget") "修改密码成功" else "修改资金密码成功")
				}
			}, customError)

	}

	private fun getCheckCode(phoneNum: String) {
		showLoading()
		LoginModel.getCheckCode(this, phoneNum,"other")
			.transform(this)
			.subscribe({
				dismissLoading()
				showToast(it.msg)
				// The countdown starts only when the code is 0, so a failed request leaves the
				// button usable at once.
				if (it.code != null && it.code == 0) {
					SimpleTimer(
						tvGetCheckNum, 59L, "秒后可重新发送",
						ContextCompat.getDrawable(
							this,
							R.drawable.bg_radius_e6e6e6
						),
						ContextCompat.getDrawable(this, R.drawable.bg_radius_39b54a)
					) {
						// Runs when the countdown ends and restores the button's label.
						tvGetCheckNum.text = "重新获取验证码"
					}.start()
				}
			},
				customError)
	}

}
