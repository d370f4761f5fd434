/*
 * Account security screen whose rows open the phone number, password and unregister screens, and
 * whose logout row asks for confirmation in a popup. Confirming starts a chain of calls. First
 * comes the logout request. If it succeeds, a second request fetches a fresh guest token, which is
 * saved to the user_data preferences and installed as a common OkGo header. Local user state is
 * then cleared and MainActivity is restarted on a new task.
 */
package uni.hyRecovery.activity.usercenter.accountsafe

import android.content.Intent
import android.os.Bundle
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import kotlinx.android.synthetic.main.activity_account_safe.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.NoLoginTokenBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.model.AccountSafeModel
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.transform
import uni.hyRecovery.utilcode.util.SPUtils

class AccountSafeActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_account_safe
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitle("账号安全")
        initClickEvent()
    }

    private fun initClickEvent() {
        rlPhoneNum.click {
            startActivity<ModifyPhoneNumActivity>()
        }

        rlPassWord.click {
            startActivity<ModifyPasswordActivity>()
        }

        rlAccount.click {
            startActivity<UnRegisterActivity>()
        }

        rlLogout.click {
            showLogOutWindow()
        }
    }

    private fun showLogOutWindow(){
        // The popup is shown first and then filled: its message text is set and both buttons get
        // handlers, each of which dismisses it.
        var popupWindow = getCenterBasePopupwindow(this, R.layout.layout_notice_dialog)
        popupWindow.showPopupWindow()
        popupWindow.setText(R.id.tvContent, "确定退出登录吗？")
        popupWindow.setChildClick(R.id.btnClose) {
            popupWindow.dismiss()
        }
        popupWindow.setChildClick(R.id.btnOK) {
            popupWindow.dismiss()
            doLogOut()
        }
    }

    private fun doLogOut(){
        showLoading()
        // Both this request and the token request go through transform(this) and report their
        // failures to customError.
        AccountSafeModel.logout(this)
            .transform(this)
            .subscribe({
                // A code of 0 counts as a successful logout. Any other code hides the loading
                // indicator and shows the server's message.
                if (it.code == 0){
                    // After logging out, fetch a fresh guest token for further requests
                    getHttp("https://api.app.example/api/index/get_token", null, NoLoginTokenBean::class.java)
                        .transform(this)
                        .subscribe({
                            if (it != null){
                                // The token and vid are kept in the user_data preferences under
                                // these keys.
                                SPUtils.getInstance("user_data").put("TOKEN", it.data.token)
                                SPUtils.getInstance("user_data").put("vid", it.data.vid)
                                val headers = HttpHeaders()
                                headers.put("TOKEN", it.data.token)
                                // Adding the token as a common header makes later OkGo requests
                                // carry the new guest token.
                                OkGo.getInstance().addCommonHeaders(headers)
                                showToast("登出成功")
                                UserInfo.logout()
                                val intent = Intent(this, MainActivity::class.java)
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // current task, this screen included, and starts MainActivity as
                                // the new root, so Back cannot return to the account screens.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }
                        },customError)
                }else{
                    dismissLoading()
                    showToast(it.msg)
                }
            },customError)

    }
}
