/*
 * Collects a new six-digit fund password twice, checks both entries on the device, and submits it
 * through AccountSafeModel. Each eye icon toggles its own field, and the flag for that field is
 * replaced by whatever showOrHidePassword returns. On result code 0 a success window appears and
 * the user record is fetched again. A nonzero code shows the server message, and request errors go
 * to customError.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle

import kotlinx.android.synthetic.main.activity_set_money_pwd.*

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.AccountSafeModel
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.util.click
import uni.hyRecovery.util.showOrHidePassword
import uni.hyRecovery.util.showSuccessWindow
import uni.hyRecovery.util.transform
import uni.hyRecovery.util.UserInfo

/**
 *  设置资金密码界面
 */
class SetMoneyPwdActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_set_money_pwd
    }

    /**
     * Both flags start false and change only through the return value of showOrHidePassword.
     */
    var isNewShow = false
    var isConfirmShow = false

    override fun initView(savedInstanceState: Bundle?) {

        //设置标题名字
        setMoneyTitle.setTitle("设置资金密码")

        //点击眼睛切换显示
        ivNewEye.click {
            isNewShow = showOrHidePassword(isNewShow, etNewPassWord, ivNewEye)
        }

        //点击眼睛切换显示
        ivConfirmEye.click {
            isConfirmShow = showOrHidePassword(isConfirmShow, etConfirmPassWord, ivConfirmEye)
        }

        //设置密码
        tvMoneyPwd.click {
            val newPwd = etNewPassWord.text.toString()
            val conPwd = etConfirmPassWord.text.toString()

            // The checks run in a fixed order and stop at the first failure, so "12345" against
            // "123456" reports the length rule, not the mismatch.
            if (newPwd.isEmpty()){
                showToast("请输入密码")
                return@click
            }

            if (conPwd.isEmpty()){
                showToast("请确认密码")
                return@click
            }

            // Only the character count is checked here.
            if (newPwd.length != 6){
                showToast("请输入6位密码")
                return@click
            }

            if (conPwd.length != 6){
                showToast("请确认6位密码")
                return@click
            }

            if (newPwd != conPwd){
                showToast("前后输入密码不一致，请重新输入")
                return@click
            }

            setPwd(newPwd)
        }

    }

    /*设置密码结果*/
    private fun setPwd(newPwd: String) {
        showLoading()
        // The loading indicator opened above is closed on a server reply, and failures are routed
        // to customError.
        AccountSafeModel.modifyPassWord(this,"",newPwd,1).transform(this).subscribe({
            dismissLoading()
            if (it.code == 0){
                showSuccessWindow(this,"设置资金密码成功")
                // Fetching the record again replaces the cached UserInfo.userInfoBean with the
                // server's current data.
                getUserInfo()
            }else {
                showToast(it.msg)
            }
        },customError)
    }

    /*获取个人信息*/
    private fun getUserInfo() {
        LoginModel.getUserInfo(this).transform(this).subscribe({
            dismissLoading()
            if (it.code == 0){
                // The cache is replaced only on code 0; otherwise the old record stays.
                UserInfo.userInfoBean = it
            }
        },customError)
    }


    override fun initData() {

    }

}
