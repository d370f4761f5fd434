package uni.hyRecovery.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uni.hyRecovery.AppTest
import uni.hyRecovery.R
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.activity.MainActivity

/** Taps row [position] of the My tab's list, the tab opened from the bottom bar. */
fun AppTest.myItem(main: MainActivity, position: Int) {
    click(main.findViewById(R.id.main_mine_tag))
    click(row(main.findViewById(R.id.rvCenter), position))
}

/** The text of the view with this id in the newest window holding one, or null while none shows. */
fun shownText(id: Int): String? = runCatching { shownInWindow<TextView>(id).text.toString() }.getOrNull()

/** Scrolls [list] to its end and drags up on [layout] there, as a finger asks for more. */
fun AppTest.pullUp(layout: View, list: RecyclerView) {
    list.scrollBy(0, 100000)
    idle()
    drag(layout, -350f)
}

/** The TextView under [root] that reads [text], or null. */
fun withText(root: View, text: String): View? = if (root is TextView && root.text.toString() == text) root
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }
