/*
 * Changes either the login password or the fund password, depending on whether a "flag" extra
 * arrived with the launching intent. initView picks the title and the forgot-password label from
 * that extra, then wires the click handlers. On submit, the three fields are checked locally
 * before AccountSafeModel.modifyPassWord is called with a 0/1 type derived from the same flag. A
 * server code of 0 shows a success window; any other code shows the server message.
 */
package uni.hyRecovery.activity.usercenter.accountsafe

import android.annotation.SuppressLint
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_modify_password.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.AccountSafeModel
import uni.hyRecovery.util.click
import uni.hyRecovery.util.showOrHidePassword
import uni.hyRecovery.util.showSuccessWindow
import uni.hyRecovery.util.transform

/**
 * @Description: 密码修改
 */
@SuppressLint("SetTextI18n")
class ModifyPasswordActivity : BaseActivity() {

    /**
     * Null or empty means login-password mode, anything else means fund-password mode. It is
     * forwarded unchanged to ForgetPasswordActivity.
     */
    var flag: String? = null

    override fun getLayout() = R.layout.activity_modify_password

    override fun initView(savedInstanceState: Bundle?) {
        flag = intent.getStringExtra("flag")
        if (flag.isNullOrEmpty()) {
            titleBar_pwd.setTitle("修改密码") //登录密码
            tvForget.text = "忘记密码"
        } else {
            titleBar_pwd.setTitle("修改资金密码")
            tvForget.text = "忘记资金密码"
        }
        initClickEvent()

    }
    /**
     * Each toggle keeps the current visibility state, and showOrHidePassword's return value
     * replaces it after every tap.
     */
    var isOldShow = false //密码是否显示
    var isNewShow = false //密码是否显示
    var isConfirmShow = false //密码是否显示

    private fun initClickEvent() {

        ivOldEye.click {//是否显示密码
            isOldShow = showOrHidePassword(isOldShow, etOldPassWord, ivOldEye)
        }
        ivNewEye.click {//是否显示密码
            isNewShow = showOrHidePassword(isNewShow, etNewPassWord, ivNewEye)
        }
        ivConfirmEye.click {//是否显示密码
            isConfirmShow = showOrHidePassword(isConfirmShow, etConfirmPassWord, ivConfirmEye)
        }
        tvForget.click {//忘记密码
            startActivity<ForgetPasswordActivity>("flag" to flag)
        }
        tvConfirmModifyPwd.click {//确认提交
            // Checks run in order and the first failing one shows a toast and stops. Only new and
            // confirm are compared with each other, so a new password equal to the old one is
            // still sent.
            when {
                etOldPassWord.text.toString().isEmpty() -> showToast("请输入旧密码")
                etNewPassWord.text.toString().isEmpty() -> showToast("请输入新密码")
                etConfirmPassWord.text.toString().isEmpty() -> showToast("请确认新密码")
                etNewPassWord.text.toString() != etConfirmPassWord.text.toString() -> showToast("新密码前后输入不一致")
                else -> {
                    hideKeyBoard()
                    showLoading()
                    AccountSafeModel.modifyPassWord(
                        this,
                        etOldPassWord.text.toString(),
                        etNewPassWord.text.toString(),
                        if (flag.isNullOrEmpty()) 0 else 1
                    )
                        .transform(this)
                        .subscribe({ info ->
                            dismissLoading()
                            // Loading is dismissed before this branch runs, so the dialog closes
                            // whether the server accepts or rejects the change.
                            if (info.code == 0) {
                                showSuccessWindow(
                                    this@ModifyPasswordActivity,
                                    if (flag.isNullOrEmpty()) "修改密码成功" else "修改资金密码成功"
                                )
                            } else {
                                showToast(info.msg)
                            }
                        }, customError)
                }

            }
        }

    }

    override fun initData() {

    }
}
