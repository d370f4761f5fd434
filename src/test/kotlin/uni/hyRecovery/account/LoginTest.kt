/*
 * Runs the log-in, WeChat sign-in, registration and forgotten-password screens end to end against
 * the in-process Backend, each test starting from a guest's main screen. loginScreen reaches
 * LoginActivity through the My tab; the tests then type, tap and read toasts, UserInfo and what
 * Backend stored. assertLoggedIn is the shared success check. Most refusal toasts are read right
 * after the tap that causes them, so the order of steps inside a test matters.
 */
package uni.hyRecovery.account

import android.view.View
import backend.Backend
import com.lzy.okgo.OkGo
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.R
import uni.hyRecovery.activity.LoginActivity
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.RegisterActivity
import uni.hyRecovery.activity.usercenter.accountsafe.ForgetPasswordActivity
import uni.hyRecovery.event.WechatLoginEvent
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.utilcode.util.SPUtils
import uni.hyRecovery.wxapi.WXEntryActivity

class LoginTest : AccountBase() {

    /**
     * The toast a log-in or WeChat tap gives while comfir_iv has not been tapped; two tests
     * compare against it.
     */
    private val agree = "请认真阅读《隐私政策》和《服务协议》，勾选同意后再登录"

    /** A guest taps the My tab, which asks for a log-in. */
    private fun loginScreen(): LoginActivity {
        val main = guestMain()
        main.findViewById<View>(R.id.main_mine_tag).performClick()
        return next(main, LoginActivity::class.java)
    }

    /**
     * The remaining checks run only after the log-in screen has finished. The last assertion ties
     * the token saved under "user_data" to the TOKEN header OkGo sends on later requests, so
     * saving one without the other fails here.
     */
    private fun assertLoggedIn(login: LoginActivity, uname: String) {
        waitFor("log-in") { login.isFinishing }
        assertEquals("登录成功", toast())
        assertTrue(UserInfo.isLogin)
        assertEquals(uname, UserInfo.userInfoBean!!.data.uname)
        assertEquals(SPUtils.getInstance("user_data").getString("TOKEN"), OkGo.getInstance().commonHeaders.headersMap["TOKEN"])
    }

    @Test
    fun logInWithAccountAndPassword() {
        Backend.createUser("13800000002", "secret1")
        val login = loginScreen()
        login.type(R.id.etAccount, "13800000002")
        login.type(R.id.etPassWord, "secret1")
        // Tapping comfir_iv first is required; without it the log-in tap only yields the agreement
        // toast, as the next test shows.
        login.tap(R.id.comfir_iv)
        login.tap(R.id.tvLogin)
        assertLoggedIn(login, "13800000002")
    }

    @Test
    fun logInRefusesEmptyFieldsNoAgreementAndAWrongPassword() {
        Backend.createUser("13800000002", "secret1")
        val login = loginScreen()
        // The taps below are refused in the order the screen checks them: empty account, then
        // empty password, then comfir_iv not tapped. Only the wrong password goes to the backend,
        // so only that refusal is waited for.
        login.tap(R.id.tvLogin)
        assertEquals("请输入账号", toast())
        login.type(R.id.etAccount, "13800000002")
        login.tap(R.id.tvLogin)
        assertEquals("请输入密码", toast())
        login.type(R.id.etPassWord, "wrong")
        login.tap(R.id.tvLogin)
        assertEquals(agree, toast())
        login.tap(R.id.comfir_iv)
        login.tap(R.id.tvLogin)
        waitFor("refusal") { toast() == "账号或密码错误" }
        // A refused log-in leaves the screen open and the user logged out.
        assertTrue(!login.isFinishing && !UserInfo.isLogin)
    }

    @Test
    fun logInWithWechat() {
        val login = loginScreen()
        login.tap(R.id.tvWechat)
        assertEquals(agree, toast())
        login.tap(R.id.comfir_iv)
        login.tap(R.id.tvWechat)
        // Pops the intent from the first WeChat tap so that the later nextStartedActivity returns
        // the one from the second tap.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Posts the event directly, without WXEntryActivity; the screen must answer with the
        // authorisation-failure toast and clear its loading state.
        EventBus.getDefault().post(WechatLoginEvent(0, "spent", "")) // a code the server no longer takes
        waitFor("refusal") { toast() == "微信授权失败" }
        assertFalse(loading(login))
        login.tap(R.id.tvWechat)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        // Running WXEntryActivity with the captured intent completes the sign-in. The activity
        // finishes at once, and the new account has an empty uname and a default nickname.
        val entry = launch(WXEntryActivity::class.java, intent)
        assertTrue(entry.isFinishing)
        assertLoggedIn(login, "")
        assertEquals("微信用户", UserInfo.userInfoBean!!.data.nick)
    }

    @Test
    fun registerWithSmsCodeThenEnterTheApp() {
        val login = loginScreen()
        login.tap(R.id.tvRegister)
        val reg = next(login, RegisterActivity::class.java)
        reg.type(R.id.etPhoneNum, "13900000003")
        // sendCode from the base class sends a code for this phone and returns it, to be typed in
        // after the other fields.
        val code = reg.sendCode(R.id.tvGetCheckNum, "13900000003")
        waitFor("countdown") { reg.text(R.id.tvGetCheckNum).contains("秒后可重新发送") }
        reg.type(R.id.etInfoName, "小明")
        reg.type(R.id.etPassWord, "pw1234")
        reg.type(R.id.etConfirm, "pw1234")
        reg.type(R.id.etCheckNum, code)
        reg.tap(R.id.tvRegister)
        waitFor("registered") { UserInfo.isLogin }
        // The success window's enter button opens MainActivity and closes both the register and
        // log-in screens.
        click(shownInWindow(R.id.tvEnterApp))
        next(reg, MainActivity::class.java)
        assertTrue(reg.isFinishing && login.isFinishing)
        assertEquals("小明", Backend.user("13900000003")!!["nick"])
        assertEquals("pw1234", Backend.loginPassword("13900000003"))
    }

    @Test
    fun registerChecksTheFormAndTheCode() {
        val login = loginScreen()
        login.tap(R.id.tvRegister)
        val reg = next(login, RegisterActivity::class.java)
        reg.tap(R.id.tvGetCheckNum)
        assertEquals("请输入手机号", toast())
        // Seven digits fail the format check before any code is sent.
        reg.type(R.id.etPhoneNum, "1390000")
        reg.tap(R.id.tvGetCheckNum)
        assertEquals("请输入正确的手机号", toast())
        reg.tap(R.id.tvRegister)
        assertEquals("请输入昵称", toast())
        reg.type(R.id.etInfoName, "小明")
        reg.type(R.id.etPassWord, "pw1234")
        reg.type(R.id.etConfirm, "pw1234")
        reg.type(R.id.etPhoneNum, "13900000003")
        reg.tap(R.id.tvRegister)
        assertEquals("请输入验证码", toast())
        reg.type(R.id.etCheckNum, "000000")
        reg.tap(R.id.tvRegister)
        waitFor("refusal") { toast() == "验证码错误" }
        // A wrong code leaves no account on the backend.
        assertNull(Backend.user("13900000003"))
    }

    @Test
    fun resetAForgottenPasswordWhileLoggedOut() {
        Backend.createUser("13800000002", "secret1")
        val login = loginScreen()
        login.tap(R.id.tvForget)
        val forget = next(login, ForgetPasswordActivity::class.java)
        forget.tap(R.id.tvGetCheckNum)
        assertEquals("请输入手机号码", toast())
        forget.type(R.id.etPhoneNum, "13800000002")
        val code = forget.sendCode(R.id.tvGetCheckNum, "13800000002")
        forget.type(R.id.etCheckNum, code)
        forget.type(R.id.etNew, "fresh22")
        // The confirmation differs by one character, so the tap below is refused on the screen and
        // the toast can be read at once.
        forget.type(R.id.etConfirm, "fresh2")
        forget.tap(R.id.tvConfir)
        assertEquals("新密码前后输入不一致", toast())
        forget.type(R.id.etConfirm, "fresh22")
        forget.tap(R.id.tvConfir)
        // The success window is found by polling until shownInWindow stops throwing.
        waitFor("success window") { runCatching { shownInWindow<View>(R.id.ivSuccess) }.isSuccess }
        assertEquals("修改密码成功", texts(shownInWindow(R.id.tvContent)).single())
        assertEquals("fresh22", Backend.loginPassword("13800000002"))
        click(shownInWindow(R.id.ivSuccess))
        assertTrue(forget.isFinishing)
    }
}
