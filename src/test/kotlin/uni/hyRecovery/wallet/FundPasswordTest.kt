/*
 * Tests setting, changing and resetting the fund password from the account screen. The account's
 * fund-password row leads to the set screen when no password exists, and to the fund-password menu
 * once Backend holds one. change() arranges that with 135790 before opening the change screen.
 * Backend.fundPassword with null reads the stored password back for each final check.
 */
package uni.hyRecovery.wallet

import android.widget.EditText
import backend.Backend
import kotlinx.android.synthetic.main.activity_forget_password.*
import kotlinx.android.synthetic.main.activity_modify_password.etOldPassWord
import kotlinx.android.synthetic.main.activity_modify_password.tvConfirmModifyPwd
import kotlinx.android.synthetic.main.activity_modify_password.tvForget
import kotlinx.android.synthetic.main.activity_money_pwd.*
import kotlinx.android.synthetic.main.activity_my_account.*
import kotlinx.android.synthetic.main.activity_set_money_pwd.*
import org.junit.Assert.assertEquals
import org.junit.Test
import uni.hyRecovery.AppTest
import uni.hyRecovery.R
import uni.hyRecovery.activity.usercenter.accountsafe.ForgetPasswordActivity
import uni.hyRecovery.activity.usercenter.accountsafe.ModifyPasswordActivity
import uni.hyRecovery.activity.usercenter.myaccount.MoneyPwdActivity
import uni.hyRecovery.activity.usercenter.myaccount.MyAccountActivity
import uni.hyRecovery.activity.usercenter.myaccount.SetMoneyPwdActivity

class FundPasswordTest : AppTest() {

    private fun account(): MyAccountActivity {
        val main = main()
        myItem(main, 4)
        return next(main, MyAccountActivity::class.java)
    }

    /** The fund-password change screen, reached when a fund password is set. */
    private fun change(phone: String): ModifyPasswordActivity {
        // The password is set before the account screen opens, so its row leads to the menu
        // instead of the set screen.
        Backend.fundPassword(phone, "135790")
        val account = account()
        click(account.rlMoneyPwd)
        val money = next(account, MoneyPwdActivity::class.java)
        click(money.tvModifyMoneyPwd)
        return next(money, ModifyPasswordActivity::class.java)
    }

    @Test
    fun setFundPasswordRefusesShortOrMismatchedEntries() {
        val phone = loggedIn()
        val account = account()
        click(account.rlMoneyPwd)
        val set = next(account, SetMoneyPwdActivity::class.java)
        set.etNewPassWord.setText("12345")
        set.etConfirmPassWord.setText("12345")
        click(set.tvMoneyPwd)
        // Length is checked first, so five digits fail even when both entries match.
        assertEquals("请输入6位密码", toast())
        set.etNewPassWord.setText("123456")
        set.etConfirmPassWord.setText("654321")
        click(set.tvMoneyPwd)
        // Six digits that differ fail on the match check.
        assertEquals("前后输入密码不一致，请重新输入", toast())
        set.etConfirmPassWord.setText("123456")
        click(set.tvMoneyPwd)
        // Success shows a window rather than a toast, and it is found by its tvContent text.
        waitFor("success window") { shownText(R.id.tvContent) == "设置资金密码成功" }
        assertEquals("123456", Backend.fundPassword(phone, null))
    }

    @Test
    fun changeFundPassword() {
        val phone = loggedIn()
        val modify = change(phone)
        assertEquals("忘记资金密码", modify.tvForget.text)
        modify.etOldPassWord.setText("135790")
        modify.findViewById<EditText>(R.id.etNewPassWord).setText("246802")
        modify.findViewById<EditText>(R.id.etConfirmPassWord).setText("246802")
        click(modify.tvConfirmModifyPwd)
        waitFor("success window") { shownText(R.id.tvContent) == "修改资金密码成功" }
        assertEquals("246802", Backend.fundPassword(phone, null))
    }

    @Test
    fun resetFundPasswordWithAnSmsCode() {
        val phone = loggedIn()
        val modify = change(phone)
        click(modify.tvForget)
        val forget = next(modify, ForgetPasswordActivity::class.java)
        click(forget.tvGetCheckNum)
        // The code that tvGetCheckNum requests is read from Backend once it is sent, then typed in
        // with the new pair.
        waitFor("sms") { Backend.smsCode(phone) != null }
        forget.etCheckNum.setText(Backend.smsCode(phone))
        forget.etNew.setText("112233")
        forget.etConfirm.setText("112233")
        click(forget.tvConfir)
        waitFor("success window") { shownText(R.id.tvContent) == "修改资金密码成功" }
        assertEquals("112233", Backend.fundPassword(phone, null))
    }
}
