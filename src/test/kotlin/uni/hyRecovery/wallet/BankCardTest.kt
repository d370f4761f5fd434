/*
 * Both tests go through bindBankFromAShopOrder, which places a one-item shop order with a default
 * address and taps bind on the bank row. Whether that leads to real-name verification or straight
 * to adding a card depends on whether Backend already holds a certified name. Backend is then read
 * back to check what the screens saved.
 */
package uni.hyRecovery.wallet

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import kotlinx.android.synthetic.main.activity_add_bank_card.*
import kotlinx.android.synthetic.main.activity_real_name.*
import kotlinx.android.synthetic.main.activity_real_name_success.tvRealFinish
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.AppTest
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.R
import uni.hyRecovery.activity.ShopStoreActivity
import uni.hyRecovery.activity.ShopSubmitOrderActivity
import uni.hyRecovery.activity.WebviewActivity
import uni.hyRecovery.activity.usercenter.myaccount.AddBankCardActivity
import uni.hyRecovery.activity.usercenter.myaccount.AddBankCardSuccessActivity
import uni.hyRecovery.activity.usercenter.myaccount.RealNameActivity
import uni.hyRecovery.activity.usercenter.myaccount.RealNameSuccessActivity

/** Real-name verification and bank cards, reached from the bank row of a shop order's pay dialog. */
class BankCardTest : AppTest() {

    /** Buys one of the first goods in the shop and taps "bind" on the pay dialog's bank row. */
    private fun bindBankFromAShopOrder(phone: String): ShopSubmitOrderActivity {
        // A default address lets the submit screen load one, which the wait for addressData below
        // depends on.
        Backend.addAddress(phone, 1, "1号楼101", "张三", phone, true)
        val main = main()
        click(main.findViewById(R.id.main_vip_tag))
        val store = next(main, ShopStoreActivity::class.java)
        val goods = store.findViewById<RecyclerView>(R.id.right_recyc)
        waitFor("goods") { goods.adapter!!.itemCount > 0 }
        click(row(goods, 0).findViewById(R.id.add_iv))
        click(store.findViewById(R.id.commit_layout))
        // The cart dialog's commit button is found in the shown window, not in the store's layout.
        click(shownInWindow(R.id.commit_layout))
        val submit = next(store, ShopSubmitOrderActivity::class.java)
        waitFor("address") { submit.addressData != null }
        click(submit.findViewById(R.id.commit_layout))
        // Confirming the order dialog opens the pay dialog, whose first pay-type row is the bank
        // one.
        click(shownInWindow(R.id.tvConfirSubmit))
        val pay = submit.payOrderDialog!!
        waitFor("pay dialog") { pay.dialog!!.isShowing }
        click(row(pay.pay_type_recyc!!, 0).findViewById(R.id.tvAddType))
        return submit
    }

    @Test
    fun realNameIsVerifiedAndTheServicePageOpens() {
        val phone = loggedIn()
        val submit = bindBankFromAShopOrder(phone)
        // An unverified user first gets a window asking for real-name verification.
        click(shownInWindow(R.id.tvConfirmSafe))
        val real = next(submit, RealNameActivity::class.java)
        click(real.tvRealName)
        // The name is checked before the ID number, so each empty field gives its own toast in
        // turn.
        assertEquals("请输入真实姓名", toast())
        real.etRealName.setText("张三")
        click(real.tvRealName)
        assertEquals("请输入身份证号", toast())
        real.etCardNum.setText("11010119900307123X")
        click(real.tvRealName)
        waitFor("verified") { shadowOf(real).peekNextStartedActivity() != null }
        val success = next(real, RealNameSuccessActivity::class.java)
        // Verification stores isReal as 1 and the full name on the user.
        assertEquals(1, Backend.user(phone)!!["isReal"])
        assertEquals("张三", Backend.user(phone)!!["fullname"])

        click(success.findViewById(R.id.tvRight))
        val service = next(success, WebviewActivity::class.java)
        val web = service.findViewById<WebView>(R.id.webView)
        assertEquals("https://api.app.example/kf.html", shadowOf(web).lastLoadedUrl)
        click(success.tvRealFinish)
        assertTrue(success.isFinishing)
    }

    @Test
    fun bankCardIsAddedForTheVerifiedName() {
        val phone = loggedIn()
        Backend.certify(phone, "李四", "110101199003071234")
        val submit = bindBankFromAShopOrder(phone)
        val add = next(submit, AddBankCardActivity::class.java)
        // With a certified name, bind goes straight to the card form, which fills in the holder
        // from that name.
        assertEquals("李四", add.tvPerson.text)
        click(add.tvAdd)
        assertEquals("请输入银行卡号", toast())
        add.etBankCard.setText("6222 0212 3456 7890")
        click(add.tvAdd)
        assertEquals("请输入开户行名称", toast())
        add.etBankName.setText("工商银行")
        click(add.tvAdd)
        waitFor("card added") { shadowOf(add).peekNextStartedActivity() != null }
        next(add, AddBankCardSuccessActivity::class.java)
        // The card number is saved without the spaces typed into it.
        assertEquals("6222021234567890", Backend.user(phone)!!["bankcard"])
        assertEquals("工商银行", Backend.user(phone)!!["bank"])
    }
}
