/*
 * Checks the shop order list tabs, building on ShopBase's helpers. placeOrder buys two bottles
 * through the app, paid with coins or left unpaid, and Backend.accept, deliver and finish then
 * move the order between statuses. orders() opens the shop tab whose OrderListFragment has the
 * given type and waits for its rows, while recycler and clickIn reach the row buttons.
 */
package uni.hyRecovery.shop

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import backend.Backend
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.R
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.ShopCommentActivity
import uni.hyRecovery.fragment.shop.OrderListFragment

class ShopOrderListTest : ShopBase() {

    @Test
    fun shopOrdersByStatus() {
        val (main, id) = placeOrder(paid = true)
        Backend.accept(id)
        val accepted = orders(main, R.id.order_geted_tv, 1)
        assertEquals(listOf(id), accepted.dataList.map { it.id })
        assertTrue(texts(row(recycler(accepted), 0)).containsAll(listOf("已接单", "合计：￥50.00", "配送员：王师傅 13912345678")))
        // Once accepted, the order has left the type-0 list, which still holds its loaded data.
        val waiting = main.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.type == 0 }
        assertTrue(waiting.dataList.isEmpty())

        // Rebuilt by the system (a configuration change), the tabs keep their statuses.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        orders(screen.get(), R.id.order_geted_tv, 1)
        val restored = screen.recreate().get().supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
        // After recreation the fragments come back with their types 0, 1, 4, 5 and 9, one per tab.
        assertEquals(listOf(0, 1, 4, 5, 9), restored.map { it.type }.sorted())
        // The restored type-1 list reloads by itself and shows the same accepted order.
        waitFor("restored orders") { restored.first { it.type == 1 }.dataList.map { it.id } == listOf(id) }
    }

    @Test
    fun payAnUnpaidOrderFromTheList() {
        val (main, _) = placeOrder(paid = false)
        val waiting = orders(main, R.id.order_get_tv, 0)
        clickIn(recycler(waiting), 0, R.id.go_pay)
        val pay = waiting.payDialog!!
        waitFor("pay dialog") { pay.dialog!!.isShowing }
        assertEquals("50.00", pay.total_money_tv!!.text.toString())
        choose(pay, 2)
        pin(pay, "123456")
        // Paying from the list reloads it, and the row then reports ispay = 1.
        waitFor("reloaded") { waiting.dataList.singleOrNull()?.ispay == 1 }
        assertEquals(View.GONE, row(recycler(waiting), 0).findViewById<View>(R.id.go_pay).visibility)
        // The 50.00 payment comes out of the user's 100 coins.
        assertEquals("50.00", Backend.user(phone)!!["coinTotal"])
    }

    @Test
    fun cancelAnUnpaidOrder() {
        val (main, id) = placeOrder(paid = false)
        val waiting = orders(main, R.id.order_get_tv, 0)
        clickIn(recycler(waiting), 0, R.id.tvCancellorder)
        waitFor("cancelled") { waiting.dataList.isEmpty() }
        // Cancelling an unpaid order sets backend status 9 and removes it from the waiting list.
        assertEquals(9, Backend.orderStatus(id))
    }

    @Test
    fun confirmReceipt() {
        val (main, id) = placeOrder(paid = true)
        Backend.accept(id)
        Backend.deliver(id)
        val delivered = orders(main, R.id.order_confirm_tv, 4)
        assertTrue(texts(row(recycler(delivered), 0)).contains("￥50.00"))
        clickIn(recycler(delivered), 0, R.id.npc_item)
        // The delivery-person button on a delivered row starts a dial to the full number.
        assertEquals("tel:13912345678", shadowOf(main).nextStartedActivity.dataString)
        clickIn(recycler(delivered), 0, R.id.tvConfirSubmit)
        waitFor("confirmed") { delivered.dataList.isEmpty() }
        // Confirming receipt sets status 5 and removes the order from the delivered tab.
        assertEquals(5, Backend.orderStatus(id))
    }

    @Test
    fun callTheDeliveryPerson() {
        val (main, id) = placeOrder(paid = true)
        Backend.accept(id)
        clickIn(recycler(orders(main, R.id.order_geted_tv, 1)), 0, R.id.npc_item)
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:13912345678", dial.action to dial.dataString)
    }

    @Test
    fun rateAnOrderThenViewTheRating() {
        val (main, id) = placeOrder(paid = true)
        Backend.accept(id)
        Backend.deliver(id)
        Backend.finish(id)
        val done = orders(main, R.id.order_done_tv, 5)
        // Looked up again on each call, because the list rebinds its rows after the reload below.
        fun button() = row(recycler(done), 0).findViewById<TextView>(R.id.tvCancellorder)
        assertEquals("评价", button().text.toString())
        click(button())
        val rate = next(main, ShopCommentActivity::class.java)
        rate.findViewById<RadioButton>(R.id.shop_goods_midel_rt).performClick()
        rate.findViewById<MaterialRatingBar>(R.id.ratingTime).rating = 4f
        rate.findViewById<EditText>(R.id.shop_comment_et).setText("送货很快")
        click(rate.findViewById(R.id.shop_submit_bt))
        waitFor("rated") { shows(R.id.tvContent) }
        // Only the chosen button, the time bar and the text were set, so scoreNum and scoreFace
        // stay 0 and imgs is empty.
        assertEquals(mapOf("score" to 2, "scoreTime" to 4, "scoreNum" to 0, "scoreFace" to 0, "message" to "送货很快", "imgs" to ""),
            Backend.rating(id))

        drag(done.requireView(), 300f) // pulled down, the list reloads with the rating
        // The reloaded row carries isAppraise = 1, which turns the button into 查看评价.
        waitFor("rated row") { done.dataList.single().isAppraise == 1 }
        assertEquals("查看评价", button().text.toString())
        click(button())
        val view = next(main, ShopCommentActivity::class.java)
        waitFor("rating") { view.findViewById<RadioButton>(R.id.shop_goods_midel_rt).isChecked }
        assertEquals("送货很快", view.findViewById<EditText>(R.id.shop_comment_et).text.toString())
        // Opened for viewing, the comment screen shows the saved rating and hides the submit
        // button.
        assertEquals(View.GONE, view.findViewById<View>(R.id.shop_submit_bt).visibility)
    }
}
