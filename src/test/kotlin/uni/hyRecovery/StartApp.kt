package uni.hyRecovery

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlinx.android.synthetic.main.fragment_home.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.SplashActivity
import java.io.File

/**
 * The README's start command (`mvn -B -ntp test -Dtest=StartApp`), not a test: the app from its
 * launcher intent, with the backend stand-in running, through the splash countdown to MainActivity;
 * prints what the screen shows and saves it as target/start-screen.png when native graphics allow.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val splash = launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        println("== ${splash.javaClass.simpleName}: ${texts(splash.window.decorView)}")
        waitFor("the splash countdown", seconds = 10) { shadowOf(splash).peekNextStartedActivity() != null }
        val main = next(splash, MainActivity::class.java)
        val home = main.homeFragment!!
        waitFor("the home screen's data") { home.rvKind.adapter!!.itemCount > 0 && home.rvNews.adapter!!.itemCount > 0 }
        main.policyDialog?.let {
            println("== first-run notice: ${texts(it.dialog!!.contentView)}")
            click(it.btn_pos!!)
        }
        val screen = main.window.decorView
        println("== ${main.javaClass.simpleName}: ${texts(screen)}")
        try {
            val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(shot))
            File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: target/start-screen.png")
        } catch (e: Throwable) {
            println("== no screenshot: ${e.message}")
        }
    }
}
