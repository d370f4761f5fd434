/*
 * Covers shop order submission and payment, using ShopBase's path from the store to the submit
 * screen and its pay dialog. The tests check how a trade-in deduction changes the total and that
 * the address survives a cancelled address book. They also check that coins with the fund password
 * pay the order, while a missing type, the bank-card row or a wrong PIN are refused, and that
 * Alipay and WeChat outcomes decide whether the backend will accept the order.
 */
package uni.hyRecovery.shop

import android.app.Activity
import backend.Backend
import com.alipay.sdk.app.AlipayStandIn
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_shop_submit_order.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.R
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.wxapi.WXPayEntryActivity

class ShopPayTest : ShopBase() {

    @Test
    fun submitAShopOrderWithTradeInDeduction() {
        val submit = submitScreen()
        assertEquals("北京市-北京市-东城区|和平里小区", submit.address_remark_tv.text.toString())
        click(submit.commit_layout)
        val confirm = submit.orderDialog!!
        assertEquals("￥50.00", confirm.total_money_tv!!.text.toString())
        // Traced: 50.00 − 2 × 5 = 40.00, and since that is under 50 a freight of 5 is added,
        // giving 45.00.
        clickIn(confirm.deduction_recycler!!, 0, R.id.select_radio) // 50 less 2×5, below 50 so freight 5
        assertEquals("￥45.00", confirm.total_money_tv!!.text.toString())
        click(confirm.tvConfirSubmit!!)
        waitFor("pay dialog") { submit.payOrderDialog!!.dialog!!.isShowing }
        val pay = submit.payOrderDialog!!
        assertEquals("45.00", pay.total_money_tv!!.text.toString())
        // Row order of the pay types; choose(pay, 3) in the other tests picks the coin balance
        // row.
        assertEquals(listOf("银行卡", "支付宝", "微信支付", "余额支付"), pay.payTypeList.map { it.payTypeStr })
        assertEquals("(￥45.00)", pay.payTypeList[3].desc)
        // The order already exists in the backend with status 0 before any payment.
        assertEquals(0, Backend.orderStatus(orderIds().single() as Int))
    }

    @Test
    fun submitRefusesDeductionNotSelectedAndKeepsTheAddressWhenTheBookIsLeft() {
        val submit = submitScreen()
        click(submit.commit_layout)
        val confirm = submit.orderDialog!!
        clickIn(confirm.deduction_recycler!!, 0, R.id.add_iv)
        // An item whose deduction is not selected cannot be incremented and leaves the total at
        // 50.00.
        assertEquals("该商品不支持抵扣02", toast())
        assertEquals("￥50.00", confirm.total_money_tv!!.text.toString())
        click(confirm.close_iv!!)

        val chosen = submit.addressData!!
        click(submit.address_iv) // the address book, left without choosing
        // A cancelled result with no data must leave the previously chosen address in place.
        shadowOf(submit).receiveResult(shadowOf(submit).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals(chosen, submit.addressData)
        // Closing the confirm dialog places no order.
        assertTrue(orderIds().isEmpty())
    }

    @Test
    fun payWithCoinsAndFundPassword() {
        val main = shopper()
        val submit = submitScreen(main)
        val pay = payDialog(submit)
        choose(pay, 3)
        pin(pay, "123456")
        waitFor("paid") { shows(R.id.tvCheckOrder) }
        // Paying the 50.00 order with coins leaves 50.00 of the 100.
        assertEquals("50.00", Backend.user(phone)!!["coinTotal"])
        click(shownInWindow(R.id.tvCheckOrder))
        assertTrue(submit.isFinishing)
        // The success popup's 查看订单 closes the submit screen and selects the shop-orders tab.
        assertEquals(R.id.main_message_tag, main.main_bottom_navigationview.selectedItemId)
    }

    @Test
    fun payDialogRefusesWithoutTypeBankCardOrRightPassword() {
        val pay = payDialog(submitScreen())
        // Typing a PIN before choosing a pay type is refused with a toast.
        pin(pay, "123456")
        assertEquals(pay.context.getString(R.string.choose_pay_type), toast())
        choose(pay, 0)
        assertEquals(pay.context.getString(R.string.bankcard_notice), toast())
        choose(pay, 3)
        pin(pay, "<0") // the sixth digit typed again sends 123450
        waitFor("refusal") { toast() == "资金密码错误" }
        // A wrong PIN takes no coins, so the balance stays at 100.00.
        assertEquals("100.00", Backend.user(phone)!!["coinTotal"])
    }

    @Test
    fun payWithAlipay() {
        AlipayStandIn.paid = true
        try {
            val pay = payDialog(submitScreen())
            choose(pay, 1)
            click(pay.tvConfirSubmit_item!!)
            waitFor("paid") { shows(R.id.tvCheckOrder) }
            // accept throws for unpaid orders (see the last test), so passing here shows the
            // Alipay payment was recorded.
            Backend.accept(orderIds().single() as Int) // the shop takes paid orders only
        } finally {
            AlipayStandIn.paid = false
        }
    }

    @Test
    fun unpaidAlipayAndWechatLeaveTheOrdersUnpaid() {
        val submit = submitScreen()
        var pay = payDialog(submit)
        choose(pay, 1)
        click(pay.tvConfirSubmit_item!!)
        // With the flag false, the Alipay path reports 未完成 and the order stays unpaid.
        waitFor("alipay") { toast() == "未完成" }

        pay = payDialog(submit) // submitting again places a second order
        choose(pay, 2)
        click(pay.tvConfirSubmit_item!!)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("wechat") { app.peekNextStartedActivity() != null }
        // Hands the started intent to the WeChat result screen. No success popup follows, and the
        // order stays unpaid.
        launch(WXPayEntryActivity::class.java, app.nextStartedActivity)
        idle()
        assertFalse(shows(R.id.tvCheckOrder))
        assertEquals(2, orderIds().size)
        // Neither order was paid, so the backend refuses to accept each of them.
        for (id in orderIds()) assertThrows(IllegalStateException::class.java) { Backend.accept(id as Int) }
    }
}
