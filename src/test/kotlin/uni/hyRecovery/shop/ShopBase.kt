package uni.hyRecovery.shop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_shop_store.*
import uni.hyRecovery.AppTest
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.R
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.ShopStoreActivity
import uni.hyRecovery.activity.ShopSubmitOrderActivity
import uni.hyRecovery.activity.dialog.PayOrderDialog
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.fragment.shop.OrderListFragment

/** The shop's tests: a logged-in user with coins, a fund password and a default address, and the app's paths to an order. */
abstract class ShopBase : AppTest() {
    lateinit var phone: String

    /** MainActivity for a user with 100 coins, fund password 123456 and (so the shop is open) an address. */
    fun shopper(address: Boolean = true): MainActivity {
        phone = loggedIn()
        Backend.book(phone, "recycle", "100.0", null)
        Backend.fundPassword(phone, "123456")
        if (address) Backend.addAddress(phone, 1, "1号楼101", "张三", phone, true)
        val main = main()
        waitFor("settings") { MyApplication.systemSettingMap.isNotEmpty() }
        return main
    }

    /** The shop as the bottom bar opens it, with the first category's goods shown. */
    fun store(main: MainActivity): ShopStoreActivity {
        click(main.main_bottom_navigationview.findViewById(R.id.main_vip_tag))
        val store = next(main, ShopStoreActivity::class.java)
        waitFor("goods") { store.goodsListData.isNotEmpty() && store.shopStoreModel.userInfoBean.value != null }
        return store
    }

    fun orderIds() = Backend.user(phone)!!["orders"] as List<*>

    /** The order screen with two bottles of 洗衣液 (2×25.00) from the cart, its address loaded. */
    fun submitScreen(main: MainActivity = shopper()): ShopSubmitOrderActivity {
        val store = store(main)
        clickIn(store.right_recyc, 0, R.id.add_iv)
        clickIn(store.right_recyc, 0, R.id.add_iv)
        click(store.commit_layout)
        click(store.shopMenuDialog!!.commit_layout!!)
        val submit = next(store, ShopSubmitOrderActivity::class.java)
        waitFor("address") { submit.addressData != null }
        return submit
    }

    /** Submits the order shown (now, no deduction) and returns the pay dialog that opens. */
    fun payDialog(submit: ShopSubmitOrderActivity): PayOrderDialog {
        click(submit.commit_layout)
        click(submit.orderDialog!!.tvConfirSubmit!!)
        waitFor("pay dialog") { submit.payOrderDialog!!.dialog!!.isShowing }
        return submit.payOrderDialog!!
    }

    fun choose(pay: PayOrderDialog, row: Int) = click(row(pay.pay_type_recyc!!, row))

    /** Types on the dialog's keypad: cells 0-8 hold 1-9, cell 10 holds 0, cell 11 ('<') deletes. */
    fun pin(pay: PayOrderDialog, keys: String) {
        for (k in keys) pay.gridView!!.performItemClick(null, when (k) { '0' -> 10; '<' -> 11; else -> k - '1' }, 0)
        idle()
    }

    /** A shop order placed through the app and paid with coins (or left unpaid); back on MainActivity. */
    fun placeOrder(paid: Boolean): Pair<MainActivity, Int> {
        val main = shopper()
        val pay = payDialog(submitScreen(main))
        if (paid) {
            choose(pay, 3)
            pin(pay, "123456")
            waitFor("paid") { shows(R.id.tvBack) }
            click(shownInWindow(R.id.tvBack))
        } else {
            click(pay.title_item!!)
        }
        return main to orderIds().last() as Int
    }

    /** The shop orders of one tab, from the bottom bar, once their list is loaded. */
    fun orders(main: MainActivity, tab: Int, type: Int): OrderListFragment {
        click(main.main_bottom_navigationview.findViewById(R.id.main_message_tag))
        click(main.findViewById(tab))
        val list = main.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.type == type }
        waitFor("orders") { list.isAdded && list.dataList.isNotEmpty() }
        return list
    }

    fun recycler(list: OrderListFragment): RecyclerView = list.requireView().findViewById(R.id.shop_order_recyc)

    fun clickIn(rv: RecyclerView, i: Int, id: Int) = click(row(rv, i).findViewById(id))

    /** Whether a shown window (a popup included) holds the view [id]. */
    fun shows(id: Int) = runCatching { shownInWindow<View>(id) }.isSuccess

}
