package uni.hyRecovery.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_splash.*
import uni.hyRecovery.AppTest
import uni.hyRecovery.R
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.SplashActivity
import uni.hyRecovery.fragment.MyFragment
import uni.hyRecovery.utilcode.util.SPUtils

/** Steps the account tests share. Views are found by id: the account screens reuse the same names. */
abstract class AccountBase : AppTest() {

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.tap(id: Int) = click(findViewById(id))

    /** Taps a code button and waits for the SMS to reach the phone's outbox and the answer to reach the screen. */
    fun Activity.sendCode(id: Int, phone: String): String {
        val before = backend.Backend.smsCode(phone)
        tap(id)
        waitFor("SMS code") { backend.Backend.smsCode(phone).let { it != null && it != before } }
        awaitRequests()
        return backend.Backend.smsCode(phone)
    }

    /** A guest starts the app: the splash fetches a guest token and its skip opens main. */
    fun guestMain(): MainActivity {
        val splash = launch(SplashActivity::class.java)
        waitFor("guest token") { SPUtils.getInstance("user_data").getString("TOKEN").isNotEmpty() }
        click(splash.tvJump)
        return next(splash, MainActivity::class.java)
    }

    /** The My tab of the bottom bar, with the profile loaded. */
    fun myTab(main: MainActivity): MyFragment {
        main.main_bottom_navigationview.selectedItemId = R.id.main_mine_tag
        idle()
        val my = main.myFragment!!
        waitFor("profile") { my.requireView().findViewById<TextView>(R.id.tvUserName).text.isNotEmpty() }
        return my
    }

    /** Taps the My tab's menu row [position]. */
    fun menu(my: MyFragment, position: Int) {
        val rv = my.requireView().findViewById<RecyclerView>(R.id.rvCenter)
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 3000)
        click(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The views of type [T] under [root], in layout order. */
    inline fun <reified T : View> all(root: View): List<T> = tree(root).filterIsInstance<T>()

    fun tree(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())
}
