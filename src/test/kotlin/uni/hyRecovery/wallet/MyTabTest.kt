/*
 * Drives rows of the My tab list and checks what each one opens. Row 7 offers "立即更新" once the
 * backend's apk_ver setting is raised to 2, downloads the package and hands it to an install
 * intent; with the setting untouched it only toasts that the app is current. Row 8 opens a dialog
 * that shows the service phone number. The version tests tap only after apk_ver has reached
 * MyApplication.systemSettingMap.
 */
package uni.hyRecovery.wallet

import android.content.Intent
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uni.hyRecovery.AppTest
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.R
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.util.FileUtils
import java.io.File

class MyTabTest : AppTest() {

    @Test
    fun newerVersionIsOfferedAndDownloadedForTheInstaller() {
        loggedIn()
        Backend.setting("apk_ver", "2")
        val main = main()
        waitFor("settings") { "apk_ver" in MyApplication.systemSettingMap }
        myItem(main, 7)
        assertEquals("立即更新", shownText(R.id.versionchecklib_version_dialog_commit))
        click(shownInWindow(R.id.versionchecklib_version_dialog_commit))
        waitFor("download") { shadowOf(main).peekNextStartedActivity() != null }
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The saved package must be as long as target/resources.ap_, the file Api serves at
        // /app.apk, so a cut-off download fails here.
        assertEquals(File("target/resources.ap_").length(), FileUtils.createAppStoragePath("apk")!!.length())
    }

    @Test
    fun sameVersionIsTheLatest() {
        loggedIn()
        val main = main()
        waitFor("settings") { "apk_ver" in MyApplication.systemSettingMap }
        myItem(main, 7)
        assertEquals("当前已是最新版本", toast())
    }

    @Test
    fun customerServiceShowsThePhoneNumber() {
        loggedIn()
        myItem(main(), 8)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("电话：000-0000000"))
    }
}
