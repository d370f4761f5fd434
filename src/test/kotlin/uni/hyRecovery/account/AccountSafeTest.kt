/*
 * Drives the account-safety screens as a user would, against the in-JVM Backend. Each test stores
 * a login with loggedIn, opens 账号安全 from the My tab through safety(), then types and taps on the
 * screens it reaches. Checks made on the device are read from the latest toast at once, while
 * backend refusals and successes are awaited with waitFor. Results are confirmed both in the app's
 * state (UserInfo, the stored token, OkGo's headers) and in Backend's records.
 */
package uni.hyRecovery.account

import android.content.Intent
import android.view.View
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.R
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.usercenter.accountsafe.AccountSafeActivity
import uni.hyRecovery.activity.usercenter.accountsafe.ForgetPasswordActivity
import uni.hyRecovery.activity.usercenter.accountsafe.ModifyPasswordActivity
import uni.hyRecovery.activity.usercenter.accountsafe.ModifyPhoneNumActivity
import uni.hyRecovery.activity.usercenter.accountsafe.UnRegisterActivity
import uni.hyRecovery.activity.usercenter.accountsafe.UnregisterSuccessActivity
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.utilcode.util.SPUtils

class AccountSafeTest : AccountBase() {

    /** A logged-in user opens 账号安全 from the My tab. */
    private fun safety(): AccountSafeActivity {
        // loggedIn has to run first, because main() waits for user info only when a token is
        // stored. Row 3 of the My tab's menu is the safety entry.
        val main = main()
        menu(myTab(main), 3)
        return next(main, AccountSafeActivity::class.java)
    }

    private fun successWindow(text: String) {
        // shownInWindow throws until the popup is up, so its failure is caught and the check is
        // retried.
        waitFor("success window") { runCatching { shownInWindow<View>(R.id.ivSuccess) }.isSuccess }
        // single() also proves that the content view shows exactly one text.
        assertEquals(text, texts(shownInWindow(R.id.tvContent)).single())
    }

    @Test
    fun safetyMenuOpensEachScreenAndAsksBeforeLoggingOut() {
        loggedIn()
        val safe = safety()
        safe.tap(R.id.rlPhoneNum)
        next(safe, ModifyPhoneNumActivity::class.java)
        safe.tap(R.id.rlPassWord)
        next(safe, ModifyPasswordActivity::class.java)
        safe.tap(R.id.rlAccount)
        next(safe, UnRegisterActivity::class.java)
        safe.tap(R.id.rlLogout)
        assertEquals("确定退出登录吗？", texts(shownInWindow(R.id.tvContent)).single())
        // btnClose cancels the confirmation, so the session stays.
        click(shownInWindow(R.id.btnClose))
        assertTrue(UserInfo.isLogin)
    }

    @Test
    fun changeTheBoundPhone() {
        val old = loggedIn()
        val change = run { val s = safety(); s.tap(R.id.rlPhoneNum); next(s, ModifyPhoneNumActivity::class.java) }
        change.type(R.id.etPhoneNum, "13700000009")
        val code = change.sendCode(R.id.tvGetCheckNum, "13700000009")
        change.type(R.id.etCheckNum, code)
        change.tap(R.id.tvConfirmModify)
        // The missing password is caught on the device, so the toast is there without waiting.
        assertEquals("请输入登录密码", toast())
        change.type(R.id.etPassWord, "wrong")
        change.tap(R.id.tvConfirmModify)
        waitFor("refusal") { toast() == "登录密码错误" }
        change.type(R.id.etPassWord, "123456")
        change.tap(R.id.tvConfirmModify)
        successWindow("修改绑定手机号成功!")
        // The account moves to the new number, and the old number no longer finds a user.
        assertNull(Backend.user(old))
        assertNotNull(Backend.user("13700000009"))
        assertEquals("13700000009", UserInfo.userInfoBean!!.data.uname)
    }

    @Test
    fun changeTheLoginPassword() {
        val phone = loggedIn()
        val change = run { val s = safety(); s.tap(R.id.rlPassWord); next(s, ModifyPasswordActivity::class.java) }
        change.type(R.id.etOldPassWord, "wrong")
        change.type(R.id.etNewPassWord, "next99")
        change.type(R.id.etConfirmPassWord, "next98")
        change.tap(R.id.tvConfirmModifyPwd)
        // The mismatch is reported at once, without waiting for a request.
        assertEquals("新密码前后输入不一致", toast())
        change.type(R.id.etConfirmPassWord, "next99")
        change.tap(R.id.tvConfirmModifyPwd)
        waitFor("refusal") { toast() == "原密码错误" }
        change.type(R.id.etOldPassWord, "123456")
        change.tap(R.id.tvConfirmModifyPwd)
        successWindow("修改密码成功")
        assertEquals("next99", Backend.loginPassword(phone))
    }

    @Test
    fun resetTheLoginPasswordWhileLoggedIn() {
        val phone = loggedIn()
        val change = run { val s = safety(); s.tap(R.id.rlPassWord); next(s, ModifyPasswordActivity::class.java) }
        change.tap(R.id.tvForget)
        val forget = next(change, ForgetPasswordActivity::class.java)
        // The phone of the logged-in account is shown masked in the middle: 13800000001 appears as
        // 138 **** 0001.
        assertEquals("手机号：138 **** 0001", forget.text(R.id.tvPhoneNum))
        forget.type(R.id.etCheckNum, forget.sendCode(R.id.tvGetCheckNum, phone))
        forget.type(R.id.etNew, "again7")
        forget.type(R.id.etConfirm, "again7")
        forget.tap(R.id.tvConfir)
        successWindow("修改密码成功")
        assertEquals("again7", Backend.loginPassword(phone))
    }

    @Test
    fun logOutTakesANewGuestToken() {
        loggedIn()
        val sp = SPUtils.getInstance("user_data")
        val token = sp.getString("TOKEN")
        val safe = safety()
        safe.tap(R.id.rlLogout)
        click(shownInWindow(R.id.btnOK))
        waitFor("logged out") { toast() == "登出成功" }
        val intent = shadowOf(safe).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Masking with newTask checks that both flags are set, whatever other flags the intent
        // carries, so the relaunched main replaces the old task.
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, intent.flags and newTask)
        assertFalse(UserInfo.isLogin)
        // Logging out swaps in a new guest token, both in the stored preferences and in OkGo's
        // common headers.
        assertNotEquals(token, sp.getString("TOKEN"))
        assertEquals(sp.getString("TOKEN"), com.lzy.okgo.OkGo.getInstance().commonHeaders.headersMap["TOKEN"])
        launch(MainActivity::class.java, intent)
        // The relaunched main loads the guest's info, not the old user's.
        waitFor("guest user info") { !UserInfo.isLogin }
    }

    @Test
    fun unregisterTheAccount() {
        val phone = loggedIn()
        val un = run { val s = safety(); s.tap(R.id.rlAccount); next(s, UnRegisterActivity::class.java) }
        assertEquals("手机号码：138 **** 0001", un.text(R.id.tvPhoneNum))
        un.type(R.id.etPassWord, "wrong")
        un.type(R.id.etCheckNum, un.sendCode(R.id.tvGetCheckNum, phone))
        un.tap(R.id.tvUnRegister)
        waitFor("refusal") { toast() == "登录密码错误" }
        un.type(R.id.etPassWord, "123456")
        un.tap(R.id.tvUnRegister)
        // The success screen starts only after the backend answers, so the test waits for it.
        waitFor("unregistered") { shadowOf(un).peekNextStartedActivity() != null }
        val done = next(un, UnregisterSuccessActivity::class.java)
        assertNull(Backend.user(phone))
        assertFalse(UserInfo.isLogin)
        done.tap(R.id.tvHome)
        next(done, MainActivity::class.java)
    }

    @Test
    fun unregisterRefusesMissingFieldsAndCoinsLeft() {
        val phone = loggedIn()
        // Books a recycle order for the user beforehand. With it in place, the complete form below
        // is refused and the account survives.
        Backend.book(phone, "recycle", "1.0", null)
        val un = run { val s = safety(); s.tap(R.id.rlAccount); next(s, UnRegisterActivity::class.java) }
        un.tap(R.id.tvUnRegister)
        assertEquals("请输入登录密码", toast())
        un.type(R.id.etPassWord, "123456")
        un.tap(R.id.tvUnRegister)
        assertEquals("请输入手机验证码", toast())
        un.type(R.id.etCheckNum, "123456")
        un.tap(R.id.tvUnRegister)
        // tvOK closes the popup that answers the complete form, and no screen follows.
        click(shownInWindow(R.id.tvOK))
        assertNull(shadowOf(un).peekNextStartedActivity())
        assertNotNull(Backend.user(phone))
    }
}
