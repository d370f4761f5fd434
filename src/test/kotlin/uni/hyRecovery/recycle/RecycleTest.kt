/*
 * Drives the recycling flow through the real screens and checks both the widgets and the Backend
 * records. The flow runs from the home grid to a kind's items, then through weight bands and the
 * cart, order submission, the order status tabs, rating, history and the news list. Private
 * helpers chain into each other: kinds() logs in and opens KindActivity, addToCart and
 * submitScreen fill and open the order screen, and placeOrder ends on the Order tab with the new
 * order's id. Backend.accept, deliver and finish then move that order from tab to tab. Each step
 * waits for its asynchronous load before the next click, because clicks on rows that are not yet
 * bound would miss.
 */
package uni.hyRecovery.recycle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.contrarywind.view.WheelView
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.AppTest
import uni.hyRecovery.R
import uni.hyRecovery.activity.AddressActivity
import uni.hyRecovery.activity.CommoentsActivity
import uni.hyRecovery.activity.KindActivity
import uni.hyRecovery.activity.LookCommentsActivity
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.NewListActivity
import uni.hyRecovery.activity.NewsDetailActivity
import uni.hyRecovery.activity.OrderHistoryActivity
import uni.hyRecovery.activity.SubmitOrderActivity
import uni.hyRecovery.event.RefreshAddressEvent
import uni.hyRecovery.fragment.HomeFragment
import uni.hyRecovery.fragment.MyFragment
import uni.hyRecovery.fragment.OrderFragment
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.utilcode.util.SPUtils
import uni.hyRecovery.vpview.OrderView
import uni.hyRecovery.wallet.pullUp
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO

class RecycleTest : AppTest() {

    /**
     * Every test logs in with this number, and orders() reads the Backend user stored under it.
     */
    private val phone = "13800000001"
    /**
     * The order of these ids must match OrderFragment.viewList: index 0 is the waiting list, 1
     * accepted, 2 awaiting confirmation, 3 finished and 4 cancelled. tab() clicks tabs[i] and
     * reads viewList[i], and the tests also read viewList[0], [3] and [4] directly.
     */
    private val tabs = intArrayOf(R.id.tvWait, R.id.tvAlready, R.id.rlConfirm, R.id.tvFinish, R.id.tvCancel)

    /**
     * The view type is inferred at each call site, so a mismatched type fails with a
     * ClassCastException where the result is used.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    /** The content of the popup shown last. */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /**
     * Reads the ids the Backend appended for this user, in placing order. The `!!` fails if the
     * user was never created by loggedIn.
     */
    private fun orders(): List<Int> = (Backend.user(phone)!!["orders"] as List<*>).map { it as Int }

    /** Logged in, Main, then the home grid's first kind opens KindActivity. */
    private fun kinds(): Pair<MainActivity, KindActivity> {
        loggedIn(phone)
        val main = main()
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        // The home grid fills asynchronously, and clicking row 0 before kindList has data would
        // find no row.
        waitFor("kinds") { home.kindList.isNotEmpty() }
        click(row(home.requireView().findViewById(R.id.rvKind), 0))
        val kind = next(main, KindActivity::class.java)
        // detailList stays null until the first load, so the wait needs it set and non-empty
        // before addToCart can click an item.
        waitFor("items") { kind.detailList!!.isNotEmpty() }
        return main to kind
    }

    /** Picks the weight band [band] of the item [item] and adds it to the cart. */
    private fun addToCart(kind: KindActivity, item: Int, band: Int) {
        click(row(kind.v(R.id.rvDetail), item))
        // weightLayer only exists after an item with weight bands was clicked. The first test
        // shows it staying null for an item whose sku list is empty.
        click(row(kind.weightLayer!!.getView(R.id.rvWeight), band))
        click(kind.weightLayer!!.getView(R.id.tvSure))
    }

    private fun submitScreen(kind: KindActivity): SubmitOrderActivity {
        click(kind.v(R.id.rlPrice))
        return next(kind, SubmitOrderActivity::class.java)
    }

    /** Submits the order shown (the confirm popup's button) and waits for the success popup. */
    private fun confirm(submit: SubmitOrderActivity) {
        click(submit.v(R.id.rlSubmitOrder))
        click(popup().findViewById(R.id.tvConfirSubmit))
        waitFor("success popup") { popup().findViewById<View>(R.id.tvCheckOrder) != null }
    }

    /** A "now" pickup of 纸板箱 (1-10 kg at 0.80) at the default address; "查看订单" shows the Order tab. */
    private fun placeOrder(): Pair<MainActivity, Int> {
        val (main, kind) = kinds()
        Backend.addAddress(phone, 1, "1号楼101", "张三", phone, true)
        addToCart(kind, 0, 0)
        val submit = submitScreen(kind)
        // Submitting without a loaded address is refused with a toast (see the address test), so
        // the wait has to come before confirm.
        waitFor("address") { submit.addressData != null }
        confirm(submit)
        click(popup().findViewById(R.id.tvCheckOrder))
        // Relies on the Backend appending each new order id at the end of the user's list.
        return main to orders().last()
    }

    private fun orderTab(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.name) as OrderFragment

    /** Clicks the status tab [tab] of the Order tab and waits for its list to hold [rows] rows. */
    private fun tab(main: MainActivity, tab: Int, rows: Int = 1): OrderView {
        val fragment = orderTab(main)
        click(fragment.requireView().findViewById(tabs[tab]))
        val page = fragment.viewList!![tab] as OrderView
        // Waits for an exact row count rather than for a non-empty list. With rows = 0 this checks
        // that an order has left the tab.
        waitFor("tab $tab") { page.dataList!!.size == rows }
        return page
    }

    private fun rowOf(page: OrderView) = row(page.rootView.findViewById(R.id.rvOrder), 0)

    /** The order history, from the My tab's list. */
    private fun history(main: MainActivity): OrderHistoryActivity {
        click(main.v(R.id.main_mine_tag))
        val my = main.supportFragmentManager.findFragmentByTag(MyFragment::class.java.name) as MyFragment
        // Row 5 of the My tab's centre list is the entry that opens the order history, so this
        // depends on that list's order.
        click(row(my.requireView().findViewById(R.id.rvCenter), 5))
        // next() needs the started activity, and the history screen is launched only after the
        // click is handled.
        waitFor("history screen") { shadowOf(main).peekNextStartedActivity() != null }
        return next(main, OrderHistoryActivity::class.java)
    }

    // job 8
    @Test
    fun kindsShowItemsWithPriceRangesAndAWeightBandSetsTheEstimate() {
        val (_, kind) = kinds()
        assertTrue(texts(row(kind.v(R.id.rvDetail), 1)).containsAll(listOf("书本报纸", "1.20元 - 1.50元/kg")))
        // Replaces item 1 with a copy whose sku list is empty, so the next click has no weight
        // band to offer and no layer opens.
        kind.detailList!![1] = kind.detailList!![1].copy(sku = emptyList()) // an item with no weight band
        click(row(kind.v(R.id.rvDetail), 1))
        assertNull(kind.weightLayer)

        click(row(kind.v(R.id.rvKind), 2))
        // Kind row 2 reloads the item list, and the wait holds until its first title changes, not
        // merely until the list is non-empty.
        waitFor("metal items") { kind.detailList!!.firstOrNull()?.title == "易拉罐" }
        assertTrue(texts(row(kind.v(R.id.rvDetail), 0)).contains("6.00元 - 7.00元/kg"))
        click(row(kind.v(R.id.rvDetail), 0))
        val weights = kind.weightLayer!!
        assertEquals("压扁更佳", weights.getView<TextView>(R.id.tvRequire).text.toString())
        assertEquals(listOf("5.0-20.0kg", "(参考价: 7.0元/kg)"), texts(row(weights.getView(R.id.rvWeight), 1)))
        click(row(weights.getView(R.id.rvWeight), 1))
        click(weights.getView(R.id.tvSure))

        // The estimate is band × reference price: 5.0 kg × 7.0 = 35.00 and 20.0 kg × 7.0 = 140.00.
        assertEquals("35.00 - 140.00", kind.v<TextView>(R.id.tvTotalMoney).text.toString())
        assertEquals("去下单", kind.v<TextView>(R.id.tvXiaDan).text.toString())
    }

    // job 9
    @Test
    fun cartListsItemsAndClearsThem() {
        val (_, kind) = kinds()
        click(kind.v(R.id.rlLeft))
        assertEquals("当前未添加任何商品", toast())
        addToCart(kind, 0, 0)
        addToCart(kind, 1, 0)
        // Band 0 of each item is 1-10 kg, so 0.80 gives 0.8-8.0 and 1.20 gives 1.2-12.0, for a sum
        // of 2.00-20.00.
        assertEquals("2.00 - 20.00", kind.v<TextView>(R.id.tvTotalMoney).text.toString())
        click(kind.v(R.id.rlLeft))
        val cart = kind.selectedLayer!!
        assertEquals(listOf("纸板箱", "数量：1.0-10.0  kg", "预估：0.8-8.0元"), texts(row(cart.getView(R.id.rvSelected), 0)))
        click(row(cart.getView(R.id.rvSelected), 0).findViewById(R.id.ivClear))
        // Removing the first cart row leaves only the 1.20 item's 1.20-12.00.
        assertEquals("1.20 - 12.00", kind.v<TextView>(R.id.tvTotalMoney).text.toString())
        click(cart.getView(R.id.tvClear))
        assertEquals("0", kind.v<TextView>(R.id.tvTotalMoney).text.toString())
        assertEquals("未选择商品", kind.v<TextView>(R.id.tvXiaDan).text.toString())
        click(kind.v(R.id.rlPrice))
        // With an empty cart, clicking the price bar must not open the order screen.
        assertNull(shadowOf(kind).nextStartedActivity)
    }

    // job 10
    @Test
    fun bookedOrderIsSubmittedAndShownUnderWaiting() {
        val (main, kind) = kinds()
        val address = Backend.addAddress(phone, 1, "1号楼101", "张三", phone, true)
        addToCart(kind, 0, 1)
        val submit = submitScreen(kind)
        waitFor("address") { submit.addressData != null }
        assertEquals("和平里小区  1号楼101", submit.v<TextView>(R.id.tvDefaultAddr).text.toString())
        click(submit.v(R.id.tvShangMen_yuyue))
        // Day item 1 is tomorrow and hour item 0 is the 7:00-8:00 slot, as the confirm popup below
        // shows.
        submit.v<WheelView>(R.id.day).currentItem = 1
        submit.v<WheelView>(R.id.hour).currentItem = 0
        submit.v<EditText>(R.id.etRemark).setText("放门口")
        click(submit.v(R.id.rlSubmitOrder))
        // LocalDate.toString gives the ISO yyyy-MM-dd form that the backend's timeVisit values are
        // compared against below.
        val tomorrow = LocalDate.now().plusDays(1)
        assertEquals("%d年%02d月%02d日 7:00 - 8:00".format(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth),
            popup().findViewById<TextView>(R.id.tvTime).text.toString())
        click(popup().findViewById(R.id.tvConfirSubmit))
        waitFor("success popup") { popup().findViewById<View>(R.id.tvCheckOrder) != null }

        val order = Backend.order(orders().single())
        assertEquals("$tomorrow 7:00:00", order["timeVisit"])
        assertEquals("$tomorrow 8:00:00", order["timeVisitEnd"])
        // isNow is 0 for a booked pickup (1 for a "now" one, as the next test shows), and the
        // remark typed above is stored in mark.
        assertEquals(listOf(0, address, "放门口", listOf(101)), listOf(order["isNow"], order["addrId"], order["mark"], order["products"]))
        click(popup().findViewById(R.id.tvCheckOrder))
        assertTrue(submit.isFinishing)
        // The success popup's "查看订单" closes the submit screen and switches the bottom bar to the
        // Order tab.
        assertEquals(R.id.main_order_tag, main.v<BottomNavigationView>(R.id.main_bottom_navigationview).selectedItemId)
        val waiting = orderTab(main).viewList!![0] as OrderView
        waitFor("waiting row") { waiting.dataList!!.size == 1 }
        assertTrue(texts(rowOf(waiting)).containsAll(listOf("待接单", "纸板箱", "预估价格 ￥10.00 - 50.00")))
    }

    // job 10: no address is refused; one picked in the address book is used for a "now" pickup
    @Test
    fun orderNeedsAnAddressPickedFromTheAddressBook() {
        val (main, kind) = kinds()
        addToCart(kind, 0, 0)
        val submit = submitScreen(kind)
        // With no address on file, the screen reports that in a toast instead of loading one.
        waitFor("no address") { toast() == "暂无地址数据，请添加地址" }
        assertEquals("0.8 - 8.0", submit.v<TextView>(R.id.tvTotalMoney).text.toString())
        click(submit.v(R.id.tvStation))
        assertEquals("暂未开放该功能，敬请期待！", toast())
        click(submit.v(R.id.rlSubmitOrder))
        assertEquals("请选择下单地址", toast())
        // Both the station button and the refused submit leave the backend without an order.
        assertTrue(orders().isEmpty())

        val address = Backend.addAddress(phone, 2, "2号楼202", "张三", phone, false)
        // The event makes the open submit screen reload its address list. The new address is not a
        // default, so addressData stays null until one is picked.
        EventBus.getDefault().post(RefreshAddressEvent()) // as the address book posts on a save
        waitFor("address list") { submit.address != null }
        assertNull(submit.addressData)
        click(submit.v(R.id.ivAddress))
        // Peeked, not taken, so the same request intent can be passed to receiveResult after the
        // address book returns.
        val request = shadowOf(submit).peekNextStartedActivity()
        val book = next(submit, AddressActivity::class.java)
        click(row(book.v(R.id.rvAddress), 0))
        // Feeds the book's result back to the submit screen, the same way the system would on
        // return.
        shadowOf(submit).receiveResult(request, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        assertEquals("安定门小区  2号楼202", submit.v<TextView>(R.id.tvDefaultAddr).text.toString())
        confirm(submit)
        val order = Backend.order(orders().single())
        assertEquals(listOf(1, address), listOf(order["isNow"], order["addrId"]))
        // The success popup's other button goes back to the Home tab instead of the Order tab.
        click(popup().findViewById(R.id.tvBack))
        assertEquals(R.id.main_home_tag, main.v<BottomNavigationView>(R.id.main_bottom_navigationview).selectedItemId)
    }

    // job 11
    @Test
    fun orderMovesThroughTheStatusTabs() {
        val (main, id) = placeOrder()
        assertTrue(texts(rowOf(tab(main, 0))).contains("订单号：$id"))
        // Each Backend transition moves the order into exactly one next tab, and the tab() wait
        // for one row checks it arrived there.
        Backend.accept(id)
        assertTrue(texts(rowOf(tab(main, 1))).contains("收件员 王** 139 **** 5678 已接单"))
        Backend.deliver(id, 5.0)
        // After 5.0 kg is delivered at 0.80, the subtotal is 4.00, and 4.00 less the 1.00 fee
        // gives a total of 3.00.
        assertTrue(texts(rowOf(tab(main, 2))).containsAll(listOf("小计 ￥4.00", "服务费:1.00元", "合计 ￥3.00元")))
        Backend.finish(id)
        assertTrue(texts(rowOf(tab(main, 3))).containsAll(listOf("5kg/0.80元", "合计 ￥3.00", "去评价")))
        // Once finished, the order no longer appears under waiting.
        tab(main, 0, rows = 0)
    }

    // job 12
    @Test
    fun waitingOrderIsCancelled() {
        val (main, id) = placeOrder()
        val waiting = tab(main, 0)
        click(rowOf(waiting).findViewById(R.id.tvCancellorder))
        waitFor("cancelled") { waiting.dataList!!.isEmpty() }
        assertEquals("取消成功", toast())
        // Cancelling sets the backend status to 9, and the order then shows on tab index 4.
        assertEquals(9, Backend.orderStatus(id))
        val cancelled = orderTab(main).viewList!![4] as OrderView
        waitFor("cancelled row") { cancelled.dataList!!.size == 1 }
    }

    // job 13
    @Test
    fun collectorIsDialled() {
        val (main, id) = placeOrder()
        Backend.accept(id)
        click(rowOf(tab(main, 1)).findViewById(R.id.tvContact))
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The list row shows the collector's number masked, but the dial intent carries the full
        // number.
        assertEquals("tel:13912345678", dial.dataString)
    }

    // job 14
    @Test
    fun confirmedOrderCreditsTheCoins() {
        val (main, id) = placeOrder()
        Backend.accept(id)
        Backend.deliver(id, 5.0)
        val page = tab(main, 2)
        click(rowOf(page).findViewById(R.id.tvConfirmOrder))
        waitFor("confirmed") { page.dataList!!.isEmpty() }
        assertEquals("确认成功", toast())
        assertEquals(5, Backend.orderStatus(id))
        // The credited coins equal the confirmed total, 3.00. The app's cached UserInfo is
        // refreshed only later, hence the wait.
        assertEquals("3.00", Backend.user(phone)!!["coin"])
        waitFor("balance") { UserInfo.userInfoBean!!.data.coin == "3.00" }
        val finished = orderTab(main).viewList!![3] as OrderView
        waitFor("finished row") { finished.dataList!!.size == 1 }
    }

    /**
     * Carries an order through accept, a 5 kg delivery and finish, so it is listed under the
     * finished tab with a 4.00 subtotal.
     */
    private fun finishedOrder(): Pair<MainActivity, Int> {
        val (main, id) = placeOrder()
        Backend.accept(id)
        Backend.deliver(id, 5.0)
        Backend.finish(id)
        return main to id
    }

    // job 15
    @Test
    fun finishedOrderIsRatedWithAPicture() {
        val (main, id) = finishedOrder()
        click(rowOf(tab(main, 3)).findViewById(R.id.tvOrderOperation))
        val rate = next(main, CommoentsActivity::class.java)
        assertEquals("合计 ￥4.00", rate.v<TextView>(R.id.tvPrice).text.toString())
        rate.v<RadioButton>(R.id.rbNormal).performClick()
        rate.v<MaterialRatingBar>(R.id.ratingTime).rating = 4f
        rate.v<MaterialRatingBar>(R.id.ratingTaiDu).rating = 5f
        rate.v<EditText>(R.id.etComments).setText("师傅很准时")

        val picture = File(rate.cacheDir, "photo.png")
        // Writes a real 64×48 PNG into the cache, so the path returned from the picker below names
        // an existing file.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture)
        // The add-picture click only proceeds to the photo popup once this permission is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(row(rate.v(R.id.rvImg), 0).findViewById(R.id.ivAdd))
        click(popup().findViewById(R.id.tvPhoto))
        // Takes the picker request so the result can be delivered against that same intent.
        val picker = shadowOf(rate).nextStartedActivityForResult
        shadowOf(rate).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", arrayListOf(picture.path)))
        // After the pick, the picture's cell is row 1, and clicking it opens the preview at
        // picture position 0.
        click(row(rate.v(R.id.rvImg), 1).findViewById(R.id.ivComments))
        assertEquals(0, shadowOf(rate).nextStartedActivity.getIntExtra("EXTRA_CURRENT_POSITION", -1))
        click(rate.v(R.id.tvSubmitComments))
        waitFor("rating") { Backend.rating(id) != null }

        val upload = Backend.uploads().single()
        assertEquals("comments", upload["dir"])
        val rating = Backend.rating(id)!!
        // The 普通 button gives score 2, and scoreNum stays 0 because that bar was never set. imgs
        // holds each uploaded url followed by a comma.
        assertEquals(listOf(2, 4, 0, 5, "师傅很准时", "${upload["url"]},"), listOf(rating["score"], rating["scoreTime"],
            rating["scoreNum"], rating["scoreFace"], rating["message"], rating["imgs"]))
        waitFor("success window") { popup().findViewById<TextView>(R.id.tvContent)?.text == "评价成功!" }
    }

    // job 16
    @Test
    fun ratingIsShownReadOnly() {
        val (main, id) = finishedOrder()
        click(rowOf(tab(main, 3)).findViewById(R.id.tvOrderOperation))
        val rate = next(main, CommoentsActivity::class.java)
        rate.v<EditText>(R.id.etComments).setText("很好")
        click(rate.v(R.id.tvSubmitComments))
        waitFor("rating") { Backend.rating(id) != null }

        // Visits the waiting tab first and then the finished tab, then waits until the finished
        // row shows 查看评价 instead of 去评价.
        tab(main, 0, rows = 0)
        val finished = tab(main, 3)
        waitFor("rated row") { texts(rowOf(finished)).contains("查看评价") }
        click(rowOf(finished).findViewById(R.id.tvOrderOperation))
        val look = next(main, LookCommentsActivity::class.java)
        waitFor("rating shown") { look.v<EditText>(R.id.etComments).text.toString() == "很好" }
        assertTrue(look.v<RadioButton>(R.id.rbGood).isChecked)
        // A rating without pictures hides the picture list on the read-only screen.
        assertEquals(View.GONE, look.v<View>(R.id.rvImg).visibility)
    }

    // job 17
    @Test
    fun historyListsFinishedOrders() {
        val (main, id) = finishedOrder()
        val history = history(main)
        waitFor("history") { history.dataList!!.size == 1 }
        assertTrue(texts(row(history.v(R.id.rvOrder), 0)).containsAll(listOf("订单号：$id", "已完成", "去评价", "合计 ￥3.00")))

        click(row(history.v(R.id.rvOrder), 0).findViewById(R.id.tvOrderOperation))
        val look = next(history, LookCommentsActivity::class.java)
        // An unrated order opened from history gives a toast, yet the screen still shows the order
        // number.
        waitFor("no rating") { toast() == "暂无评价" }
        assertEquals("订单号：$id", look.v<TextView>(R.id.tvOrderNum).text.toString())
    }

    // job 17: with no finished order, pulling up loads nothing more
    @Test
    fun emptyHistoryHasNoMoreToLoad() {
        loggedIn(phone)
        val main = main()
        val history = history(main)
        waitFor("empty history") { toast() == "暂无订单" }
        // Pulling up asks for the next page. With no orders at all, the list reports that there is
        // nothing more.
        pullUp(history.v(R.id.refreshLayout), history.v(R.id.rvOrder))
        assertEquals("暂无更多数据", toast())
    }

    // job 61
    @Test
    fun newsListOpensAnArticle() {
        loggedIn(phone)
        val main = main()
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        click(home.requireView().findViewById(R.id.moreInfoItem))
        val list = next(main, NewListActivity::class.java)
        waitFor("news") { list.newsList.size == 2 }
        assertTrue(texts(row(list.v(R.id.new_recyc), 1)).contains("旧衣物上门回收"))
        click(row(list.v(R.id.new_recyc), 1))
        val article = next(list, NewsDetailActivity::class.java)
        val web = shadowOf(article.v<WebView>(R.id.news_web))
        waitFor("article") { web.lastLoadedUrl != null }
        // The article URL carries the login token saved in the "user_data" preferences, so the
        // expected URL is built from it.
        val token = SPUtils.getInstance("user_data").getString("TOKEN")
        assertEquals("https://api.newsapp.example/art.html?id=2&token=$token", web.lastLoadedUrl)
    }
}
