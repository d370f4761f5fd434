/*
 * Tests the main screen's first-run policy notice, the logged-in start with its settings and tab
 * switching, and the back-key exit. expectExit turns a process exit into a caught exception. It
 * does this by swapping the JVM security manager for one action and restoring the previous one
 * afterwards.
 */
package uni.hyRecovery.start

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import kotlinx.android.synthetic.main.activity_main.*
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.AppTest
import uni.hyRecovery.R
import uni.hyRecovery.activity.LoginActivity
import uni.hyRecovery.activity.PolicyActivity
import uni.hyRecovery.activity.ShopStoreActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.event.SubmitSuccessEvent
import uni.hyRecovery.util.UserInfo
import java.security.Permission

class MainActivityTest : AppTest() {

    private class Exited : SecurityException()

    /** Runs [action], which must end the process; the exit is caught instead of ending the tests. */
    private fun expectExit(action: () -> Unit) {
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every exit request throws Exited instead of ending the JVM, and all other permission
            // checks pass so the action runs normally.
            override fun checkExit(status: Int) = throw Exited()
            override fun checkPermission(perm: Permission) {}
        })
        try {
            action()
            // This is reached only if the action returned without asking to exit. The
            // AssertionError is not an Exited, so it passes through the catch.
            fail("the app did not exit")
        } catch (e: Exited) {
        } finally {
            System.setSecurityManager(before)
        }
    }

    @Test
    fun firstRunNoticeLinksToThePoliciesAndDecliningEndsTheApp() {
        val main = main()
        val dialog = main.policyDialog!!
        assertTrue(dialog.dialog!!.isShowing)
        val text = dialog.privacy_tv!!.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The notice text carries two clickable spans, and the second one opens the privacy
        // policy.
        assertEquals(2, links.size)

        links[1].onClick(dialog.privacy_tv!!)
        val policy = next(main, PolicyActivity::class.java)
        val web = policy.findViewById<android.webkit.WebView>(R.id.policy_web)
        assertEquals("https://api.app.example/private.html", shadowOf(web).lastLoadedUrl)
        // The loaded address is fetched with the app's own client to prove that it serves the
        // policy page.
        MyApplication.client.newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use {
            assertTrue(it.body()!!.string().contains("隐私政策"))
        }

        // Declining the notice exits the app and finishes the main screen.
        expectExit { dialog.btn_neg!!.performClick() }
        assertTrue(main.isFinishing)
    }

    @Test
    fun loggedInStartLoadsUserAndSettingsAndEventsSwitchTabs() {
        loggedIn()
        val main = main()
        assertTrue(UserInfo.isLogin)
        waitFor("settings") { MyApplication.systemSettingMap.isNotEmpty() }
        // Settings arrive into a shared map, and the express fee is kept as the string "2.00".
        assertEquals("2.00", MyApplication.systemSettingMap["fee_express"])
        assertEquals(View.VISIBLE, main.main_bottom_navigationview.visibility)
        assertEquals(View.GONE, main.llBottom.visibility)
        assertFalse(main.policyDialog?.dialog?.isShowing ?: false)

        EventBus.getDefault().post(SubmitSuccessEvent(1))
        // idle() lets the posted event reach the main screen, which switches to the order tab,
        // shows its fragment and hides home.
        idle()
        assertEquals(R.id.main_order_tag, main.main_bottom_navigationview.selectedItemId)
        assertTrue(main.orderFragment!!.isVisible)
        assertTrue(main.homeFragment!!.isHidden)

        click(main.ivStore)
        assertEquals(ShopStoreActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabsNeedLoginAndBackTwiceExits() {
        val main = main()
        click(main.main_bottom_navigationview.findViewById(R.id.main_mine_tag))
        next(main, LoginActivity::class.java)
        // Without login the mine tab opens the login screen, and the selection stays on home.
        assertEquals(R.id.main_home_tag, main.main_bottom_navigationview.selectedItemId)

        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back)
        // The first back only warns with a toast, and a second back exits.
        assertEquals("再按一次返回退出程序", toast())
        expectExit { main.onKeyUp(KeyEvent.KEYCODE_BACK, back) }
    }
}
