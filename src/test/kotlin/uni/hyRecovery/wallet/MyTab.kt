package uni.hyRecovery.wallet

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uni.hyRecovery.AppTest
import uni.hyRecovery.R
import uni.hyRecovery.activity.MainActivity

/** Taps row [position] of the My tab's list, the tab opened from the bottom bar. */
fun AppTest.myItem(main: MainActivity, position: Int) {
    click(main.findViewById(R.id.main_mine_tag))
    row(main.findViewById(R.id.rvCenter), position).performClick()
    idle()
}

/** A tap after the app's 500 ms guard against double taps on one view. */
fun AppTest.tap(view: View) {
    Thread.sleep(550)
    click(view)
}

/** The view with this id in the newest window holding one: a popup, a dialog or a screen. */
@Suppress("UNCHECKED_CAST")
fun <T : View> shown(id: Int): T {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    return views.reversed().firstNotNullOf { find(it, id) } as T
}

/** The text of the view with this id in the newest window holding one, or null while none shows. */
fun shownText(id: Int): String? = runCatching { shown<TextView>(id).text.toString() }.getOrNull()

/** Searches every child, also those a popup marks as a root of their own ids. */
private fun find(view: View, id: Int): View? = if (view.id == id) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

/** Scrolls [list] to its end and drags up on [layout] there, as a finger asks for more. */
fun AppTest.pullUp(layout: View, list: RecyclerView) {
    list.scrollBy(0, 100000)
    idle()
    val t = SystemClock.uptimeMillis()
    for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 300f,
            MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)) {
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
    }
    idle()
}

/** The TextView under [root] that reads [text], or null. */
fun withText(root: View, text: String): View? = if (root is TextView && root.text.toString() == text) root
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }
