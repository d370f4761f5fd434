/*
 * Covers the courier form: filling, adding and deleting parcel rows, the price shown, validation,
 * and payment through PayOrderDialog with coins or Alipay. It also covers the courier-order list's
 * tabs for paying, cancelling and confirming. Tests seed Backend with a user, an address, a
 * recycle balance and a fund password, then check both the screens and Backend's coin totals and
 * order status codes. openSubmit, also used by AddressTest, waits for the fee_express setting and,
 * if asked, for the default address, so the form is ready before rows are typed. The private
 * helpers below find views, fill rows, pay and switch pages.
 */
package uni.hyRecovery.courier

import android.Manifest
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import kotlinx.android.synthetic.main.activity_courier.*
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.AppTest
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.R
import uni.hyRecovery.activity.CourierOrderActivity
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.SubmitCourierAcitivty
import uni.hyRecovery.activity.dialog.PayOrderDialog
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.fragment.kuaidi.KuaidiOrderFragment
import java.io.File

class CourierTest : AppTest() {

    @Test
    fun submitTwoParcelsThenPayWithCoins() {
        val phone = withAddress(loggedIn())
        // A 10.0 balance funds the payments, and 123456 is the fund password that payWithCoins
        // types as keys 1 to 6.
        Backend.book(phone, "recycle", "10.0", null)
        Backend.fundPassword(phone, "123456")
        val submit = openSubmit(main())
        fill(submit, 0, "菜鸟驿站", "顺丰", "张三", "13800000002", "1-2-3")
        repeat(2) { click(submit.add_courier_item) }
        fill(submit, 1, "快递柜", "圆通", "王五", "13800000009", "0-0-0")
        fill(submit, 2, "快递柜", "中通", "李四", "12345", "4-5-6")
        // Price is 2.0 per parcel: three rows give 6.0, and two rows give 4.0 after the deletion.
        assertTrue(submit.price_title_tv.text.contains("6.0元"))
        // Deleting the middle row must keep the others' contents, so the adapter drops that row's
        // data and not just a view.
        click(row(submit.courier_recycler, 1).findViewById(R.id.delete_tv))
        assertEquals(listOf("1-2-3", "4-5-6"), (0..1).map { row(submit.courier_recycler, it).findViewById<EditText>(R.id.code_et).text.toString() })
        assertEquals(2, submit.courier_recycler.adapter!!.itemCount)
        assertTrue(submit.price_title_tv.text.contains("4.0元"))
        click(submit.commit_tv)
        // The row typed with phone 12345 is now row 1 and fails the phone check.
        assertEquals("请填写正确的手机号码", toast())

        fill(submit, 1, "快递柜", "中通", "李四", "13800000003", "4-5-6")
        click(submit.commit_tv)
        val dialog = submit.payOrderDialog!!
        waitFor("pay dialog") { dialog.dialog!!.isShowing }
        // Paying 4.0 from the 10.0 balance leaves 6.00 coins.
        assertEquals("4.0", dialog.total_money_tv!!.text.toString())
        payWithCoins(dialog)
        waitFor("success popup") { runCatching { shownInWindow<View>(R.id.tvBack) }.isSuccess }

        val user = Backend.user(phone)!!
        assertEquals("6.00", user["coinTotal"])
        val order = (user["orders"] as List<*>).single() as Int
        Backend.accept(order) // refused unless paid
        // Status 1 is the accepted state, which the backend reaches only for a paid order.
        assertEquals(1, Backend.orderStatus(order))
    }

    @Test
    fun courierOrdersByStatusPayCancelAndConfirm() {
        val phone = withAddress(loggedIn())
        Backend.book(phone, "recycle", "10.0", null)
        Backend.fundPassword(phone, "123456")
        val main = main()
        val submit = openSubmit(main)
        fill(submit, 0, "菜鸟驿站", "顺丰", "张三", "13800000002", "1-2-3")
        // Each pass commits the same form and closes the pay dialog by its title item without
        // paying, leaving two unpaid orders in submission order.
        repeat(2) {
            click(submit.commit_tv)
            waitFor("pay dialog") { submit.payOrderDialog!!.dialog!!.isShowing }
            click(submit.payOrderDialog!!.title_item!!)
        }
        val (first, second) = Backend.user(phone)!!["orders"] as List<*>

        main.main_bottom_navigationview.selectedItemId = R.id.main_mine_tag
        idle()
        // Item 6 of the My tab's centre list opens the courier orders.
        row(main.findViewById(R.id.rvCenter), 6).performClick()
        val list = next(main, CourierOrderActivity::class.java)
        val waiting = page(list, 0)
        waitFor("courier orders") { waiting.dataList.size == 2 }
        val rows = waiting.requireView().findViewById<RecyclerView>(R.id.shop_order_recyc)
        // Row 1 holds the first order, so the list shows the newest first.
        assertEquals(listOf("订单号：$first", "待接单"), texts(row(rows, 1)).take(2))
        assertEquals(listOf("顺丰", "1-2-3", "共一件", "合计：￥2.00", "取消订单", "去支付"), texts(row(rows, 1)).drop(3))

        click(row(rows, 1).findViewById(R.id.go_pay))
        waitFor("pay dialog") { waiting.payDialog!!.dialog!!.isShowing }
        payWithCoins(waiting.payDialog!!)
        // 10.00 minus 2.00 for this one-parcel order gives 8.00.
        waitFor("paid") { Backend.user(phone)!!["coinTotal"] == "8.00" }
        waitFor("reload") { row(rows, 1).findViewById<View>(R.id.go_pay).visibility == View.GONE }

        click(row(rows, 0).findViewById(R.id.cancel_order))
        waitFor("cancelled") { waiting.dataList.size == 1 }
        // The cancelled order is removed from the waiting page and stored with status 9.
        assertEquals(9, Backend.orderStatus(second as Int))

        Backend.accept(first as Int)
        Backend.deliver(first)
        // The confirm tab is page 2. The order appears there only after accept and deliver, and a
        // pull to refresh loads it.
        click(list.findViewById(R.id.order_confirm_tv))
        val delivered = page(list, 2)
        pullToRefresh(delivered.requireView().findViewById(R.id.shop_refreshLayout))
        waitFor("delivered orders") { delivered.dataList.size == 1 }
        val confirmRows = delivered.requireView().findViewById<RecyclerView>(R.id.shop_order_recyc)
        assertTrue(texts(row(confirmRows, 0)).containsAll(listOf("￥2.00", "顺丰", "1-2-3", "配送员：王师傅 13912345678")))
        click(row(confirmRows, 0).findViewById(R.id.npc_item))
        // The courier row dials the deliverer's number through a tel: intent.
        assertEquals("tel:13912345678", shadowOf(list).nextStartedActivity.dataString)
        click(row(confirmRows, 0).findViewById(R.id.tvConfirSubmit))
        waitFor("confirmed") { delivered.dataList.isEmpty() }
        assertEquals(5, Backend.orderStatus(first))
    }

    @Test
    fun submitRefusesNoAddressAndIncompleteRowsUnlessPhotographedAndAlipayLeavesItUnpaid() {
        val phone = loggedIn()
        val main = main()
        // With address false there is no wait for a default address, since none exists yet.
        val first = openSubmit(main, address = false)
        fill(first, 0, "菜鸟驿站", "顺丰", "张三", "13800000002", "1-2-3")
        click(first.commit_tv)
        assertEquals("请选择收获地址", toast())
        assertEquals(emptyList<Any>(), Backend.user(phone)!!["orders"])
        first.finish()

        withAddress(phone)
        val submit = openSubmit(main)
        fill(submit, 0, "菜鸟驿站", "", "张三", "13800000002", "1-2-3")
        click(submit.commit_tv)
        assertEquals("请填写完整快递信息", toast())

        // With a photo attached, the same row with an empty express company is accepted.
        attachPhoto(submit, 0)
        assertEquals(Backend.uploads().single()["url"], submit.etAdapter!!.getItem(0).imgUrl)
        click(submit.commit_tv)
        val dialog = submit.payOrderDialog!!
        waitFor("pay dialog") { dialog.dialog!!.isShowing }
        // Pay type row 0 takes the Alipay path. The test expects only the unfinished toast, no
        // success popup, and the order left at status 0.
        row(dialog.pay_type_recyc!!, 0).performClick()
        click(dialog.tvConfirSubmit_item!!)
        waitFor("alipay answer") { toast() == "未完成" }
        assertTrue(runCatching { shownInWindow<View>(R.id.tvBack) }.isFailure)
        val order = (Backend.user(phone)!!["orders"] as List<*>).single() as Int
        assertEquals(0, Backend.orderStatus(order))
    }

    /** Picks a picture for the parcel row through the photo picker, as the user does. */
    private fun attachPhoto(submit: SubmitCourierAcitivty, index: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // A small file gives the picker one entry at grid position 0.
        File(dir, "parcel.png").writeBytes(byteArrayOf(1, 2, 3))
        click(row(submit.courier_recycler, index).findViewById(R.id.img_item))
        click(shownInWindow(R.id.tvPhoto))
        // Peeked so that next() can still find the picker start, and kept to return the result.
        val request = shadowOf(submit).peekNextStartedActivityForResult().intent
        val picker = next(submit, BGAPhotoPickerActivity::class.java)
        val views = all(picker.window.decorView)
        views.filterIsInstance<GridView>().single().performItemClick(null, 0, 0)
        click(views.filterIsInstance<TextView>().single { it.text.startsWith("确定") })
        shadowOf(submit).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor("upload") { submit.etAdapter!!.getItem(index).imgUrl.isNotEmpty() }
    }

    private fun withAddress(phone: String): String {
        Backend.addAddress(phone, 1, "1号楼101", "张三", phone, true)
        return phone
    }

    /** Types a parcel row: pickup address, express company, name, phone, pickup code. */
    private fun fill(submit: SubmitCourierAcitivty, index: Int, vararg values: String) {
        val row = row(submit.courier_recycler, index)
        listOf(R.id.take_goods_et, R.id.take_express_et, R.id.name_et, R.id.phone_et, R.id.code_et)
            .forEachIndexed { i, id -> row.findViewById<EditText>(id).setText(values[i]) }
    }

    private fun payWithCoins(dialog: PayOrderDialog) {
        // Pay type row 2 is coins; the six key presses enter the fund password 123456.
        row(dialog.pay_type_recyc!!, 2).performClick()
        repeat(6) { dialog.gridView!!.performItemClick(null, it, 0) } // keys 1 to 6
        idle()
    }

    private fun page(list: CourierOrderActivity, index: Int): KuaidiOrderFragment {
        // The page fragment is found by the tag f followed by the index, and only once its view
        // exists.
        waitFor("page $index") { list.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        return list.supportFragmentManager.findFragmentByTag("f$index") as KuaidiOrderFragment
    }

    private fun pullToRefresh(layout: View) {
        // A downward drag from y 10 to y 600 at x 100, then a release, triggers the refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f))
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        idle()
    }

    /** The view and all views under it. */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}

/** The courier form from the home screen's courier button, with its default address shown when [address]. */
fun AppTest.openSubmit(main: MainActivity, address: Boolean = true): SubmitCourierAcitivty {
    // The form needs the fee_express setting loaded in MyApplication before it opens.
    waitFor("settings") { MyApplication.systemSettingMap.containsKey("fee_express") }
    click(main.findViewById(R.id.takeCourierIv))
    val submit = next(main, SubmitCourierAcitivty::class.java)
    if (address) waitFor("default address") { submit.addr_tv.text.isNotEmpty() }
    return submit
}
