/*
 * Checks that the splash screen obtains a guest token, stores it with a vid, and sets it as a
 * common request header. The screen then leaves for the main screen, either when the skip button
 * is tapped or when its countdown ends.
 */
package uni.hyRecovery.start

import com.lzy.okgo.OkGo
import kotlinx.android.synthetic.main.activity_splash.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.AppTest
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.SplashActivity
import uni.hyRecovery.utilcode.util.SPUtils

class SplashActivityTest : AppTest() {

    @Test
    fun guestTokenIsStoredAndSentThenSkipOpensMain() {
        val splash = launch(SplashActivity::class.java)
        val sp = SPUtils.getInstance("user_data")
        waitFor("guest token") { sp.getString("TOKEN").isNotEmpty() }
        assertTrue(sp.getString("vid").isNotEmpty())
        assertEquals(sp.getString("TOKEN"), OkGo.getInstance().commonHeaders.headersMap["TOKEN"])

        click(splash.tvJump)
        next(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun countdownOpensMainOnItsOwn() {
        val splash = launch(SplashActivity::class.java)
        // peek leaves the intent in place, so next() can still check that the countdown opened the
        // main screen. The wait is given 8 seconds.
        waitFor("countdown", seconds = 8) { shadowOf(splash).peekNextStartedActivity() != null }
        next(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }
}
