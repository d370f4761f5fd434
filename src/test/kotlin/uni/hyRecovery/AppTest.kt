package uni.hyRecovery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.bumptech.glide.Glide
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.util.ActivityCollect
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.pay.PayListenerUtils
import uni.hyRecovery.utilcode.util.SPUtils
import uni.hyRecovery.view.CustomPopupWindow

/**
 * Base of the app's tests: the backend stand-in runs in this JVM with a clean state for each test,
 * and the app's process-wide statics (which outlive Robolectric's per-test application) are reset.
 * Screens are started as the app starts them: from an Intent another screen sent.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun freshWorld() {
        Backend.ensureStarted()
        Backend.reset()
        UserInfo.logout()
        ActivityCollect.activityList.clear()
        MyApplication.systemSettingMap.clear()
        MyApplication.firstKindList.clear()
        OkGo.getInstance().commonHeaders.headersMap.clear()
        // FileProvider caches each authority's roots, and every test has its own files dirs.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        for (name in listOf("subscriptionsByEventType", "typesBySubscriber", "stickyEvents")) {
            val field = EventBus::class.java.getDeclaredField(name)
            field.isAccessible = true
            (field.get(EventBus.getDefault()) as MutableMap<*, *>).clear()
        }
        val payListeners = PayListenerUtils::class.java.getDeclaredField("listeners")
        payListeners.isAccessible = true
        (payListeners.get(PayListenerUtils.getInstance()) as MutableList<*>).clear()
    }

    /** Waits until no request has been under way for a while, and runs their answers. */
    fun awaitRequests() {
        val dispatcher = OkGo.getInstance().okHttpClient.dispatcher()
        var quiet = 0
        waitFor("requests to end") { if (dispatcher.runningCallsCount() == 0) quiet++ else quiet = 0; quiet >= 10 }
    }

    /**
     * A late answer (a refresh a screen sends after its answer, an image load, a code button's countdown tick)
     * lands in its own test: posted after Robolectric's reset, it would run in the next test's set-up, on this
     * test's views. RxJava's schedulers are process-wide, so restarting them ends the countdowns still running.
     */
    @After
    fun settle() {
        awaitRequests()
        Glide.tearDown()
        Schedulers.shutdown()
        idle()
        Schedulers.start()
    }

    /** Runs what the main looper holds, including results the network threads posted. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until [done] holds, as the app's requests come back. */
    fun waitFor(what: String = "condition", seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A user who has logged in before: the token is stored and sent, as LoginActivity leaves it. */
    fun loggedIn(phone: String = "13800000001", password: String = "123456"): String {
        val token = Backend.createUser(phone, password)
        val sp = SPUtils.getInstance("user_data")
        sp.put("TOKEN", token)
        sp.put("run_tag", 1000)
        val headers = HttpHeaders()
        headers.put("TOKEN", token)
        OkGo.getInstance().addCommonHeaders(headers)
        return phone
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls))
            .setup().get()

    /** The screen [from] started last, asserted to be [cls], brought up. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no screen was started", intent)
        assertEquals(cls.name, intent.component?.className)
        return launch(cls, intent)
    }

    /** MainActivity as the splash screen opens it, with the user's data loaded. */
    fun main(): uni.hyRecovery.activity.MainActivity {
        val main = launch(uni.hyRecovery.activity.MainActivity::class.java)
        if (SPUtils.getInstance("user_data").getString("TOKEN").isNotEmpty())
            waitFor("user info") { UserInfo.userInfoBean != null || ShadowToast.shownToastCount() > 0 }
        return main
    }

    private val lastTaps = java.util.WeakHashMap<View, Long>()

    /** A user's tap; the app drops a second tap on a view within 500-800 ms, so a repeat waits that long. */
    fun click(view: View) {
        lastTaps[view]?.let { Thread.sleep(maxOf(0, it + 850 - System.currentTimeMillis())) }
        assert(view.performClick()) { "not clickable: $view" }
        lastTaps[view] = System.currentTimeMillis()
        idle()
    }

    /** Row [i] of a list, laid out as a frame would (frames don't run while the looper is paused). */
    fun row(rv: RecyclerView, i: Int): View {
        waitFor("row $i") {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 6000)
            rv.findViewHolderForAdapterPosition(i) != null
        }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** A finger dragged [dy] pixels down (negative: up) over [view]. */
    fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(0 to 400f, 2 to 400f + dy / 3, 2 to 400f + dy, 1 to 400f + dy))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Whether [screen]'s loading spinner (BaseActivity.showLoading) is up. */
    fun loading(screen: Activity): Boolean = (BaseActivity::class.java.getDeclaredField("loadingDailog")
        .apply { isAccessible = true }.get(screen) as CustomPopupWindow?)?.isShowing == true

    /** Texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/**
 * The view [id] in the newest shown window (a popup or dialog over the screens) that holds it.
 * The tree is walked by hand: findViewById stops at the decor view that a popup library wraps.
 */
fun <T : View> shownInWindow(id: Int): T {
    shadowOf(Looper.getMainLooper()).idle()
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
    fun find(v: View): View? = if (v.id == id && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    @Suppress("UNCHECKED_CAST")
    val roots = views.get(global.getMethod("getInstance").invoke(null)) as List<View>
    return roots.asReversed().firstNotNullOfOrNull { find(it) } as T?
        ?: throw AssertionError("no window shows view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}")
}
