/*
 * Rebinds the account's phone number after checking the login password, the new number and an SMS
 * code. A code is requested through LoginModel.getCheckCode, and a SimpleTimer on the same label
 * blocks repeat requests until it resets the text. A successful AccountSafeModel.modifyPhoneNum is
 * followed by a profile fetch. That fetch refreshes UserInfo.userInfoBean and posts a
 * UserInfoEvent before the success window is shown.
 */
package uni.hyRecovery.activity.usercenter.accountsafe

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.activity_modify_phone_num.*
import org.greenrobot.eventbus.EventBus
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.event.UserInfoEvent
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

@SuppressLint("SetTextI18n")
class ModifyPhoneNumActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_modify_phone_num
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar_phone.setTitle("修改绑定手机号")
        initClickEvent()
    }

    var isShowPwd = false//是否显示密码
    private fun initClickEvent() {

        tvGetCheckNum.click {//获取验证码
            // The label doubles as a lock. While the countdown suffix is shown the text lacks
            // "验证码" and taps are ignored, and the reset text "重新获取验证码" contains it again.
            if (tvGetCheckNum.text.toString().contains("验证码")) {
                when {
                    etPhoneNum.text.toString().isEmpty() -> showToast("请输入手机号")
                    !MethodUtils.isMobileNO(etPhoneNum.text.toString()) -> showToast("请输入正确的手机号")
                    else -> getCheckCode()
                }
            }

        }
        tvConfirmModify.click {//确认修改
            // The first empty or invalid field shows its toast and blocks submission. The number
            // is validated with MethodUtils.isMobileNO both here and before a code is requested.
            when {
                etPassWord.text.toString().isEmpty() -> showToast("请输入登录密码")
                etPhoneNum.text.toString().isEmpty() -> showToast("请输入手机号码")
                !MethodUtils.isMobileNO(etPhoneNum.text.toString()) -> showToast("请输入正确格式的手机号码")
                etCheckNum.text.toString().isEmpty() -> showToast("请输入手机验证码")
                else -> {
                    hideKeyBoard()
                    showLoading()
                    AccountSafeModel.modifyPhoneNum(
                        this,
                        etPassWord.text.toString(),
                        etPhoneNum.text.toString(),
                        etCheckNum.text.toString()
                    ).transform(this)
                        .subscribe({ info ->
                            dismissLoading()
                            if (info.code == 0) {
                                // Success is reported only after the refreshed profile arrives, so
                                // a failed fetch shows its message instead of the success window.
                                getUserInfo()
                            } else {
                                showToast(info.msg)
                            }
                        }, customError)
                }
            }
        }

        ivEye.click {//是否显示密码
            isShowPwd = showOrHidePassword(isShowPwd, etPassWord, ivEye)
        }

    }

    private fun getCheckCode() {
        showLoading()
        // The code type is always the fixed string "reg".
        LoginModel.getCheckCode(this, etPhoneNum.text.toString(), "reg")
            .transform(this)
            .subscribe({ info ->
                dismissLoading()
                showToast(info.msg)
                if (info.code == 0) {
                    // The timer gets the label, 59, the suffix text and two backgrounds. Its
                    // trailing lambda restores a label containing "验证码", re-enabling the click
                    // handler above.
                    SimpleTimer(
                        tvGetCheckNum,
                        59,
                        "秒后可重新发送",
                        ContextCompat.getDrawable(this, R.drawable.bg_radius_e6e6e6),
                        ContextCompat.getDrawable(this, R.drawable.bg_radius_39b54a)
                    ) {
                        tvGetCheckNum.text = "重新获取验证码"
                    }.start()
                }
            }, customError)
    }

    /**
     * 获取用户基本信息
     */
    private fun getUserInfo() {
        LoginModel.getUserInfo(this)
            .transform(this)
            .subscribe({ info ->
                dismissLoading()

                if (info.code == 0) {
                    showSuccessWindow(this@ModifyPhoneNumActivity, "修改绑定手机号成功!")
                    // The profile is stored globally and then announced via EventBus, so
                    // subscribers to UserInfoEvent can read the new phone number.
                    UserInfo.userInfoBean = info
                    EventBus.getDefault().post(UserInfoEvent())
                } else {
                    showToast(info.msg)
                }
            }, customError)

    }

    override fun initData() {
    }
}
