/*
 * Covers the wallet: balances on the account screen, the filtered and paged account detail list,
 * and recharge through two payment routes. Records are booked straight into Backend before the
 * screens open, and each test reaches the account screen through account(). Payment outcomes
 * follow the AlipayStandIn and WXPayStandIn paid flags. Each test sets these only inside try and
 * resets them in finally, so later tests start unpaid.
 */
package uni.hyRecovery.wallet

import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alipay.sdk.app.AlipayStandIn
import com.tencent.mm.opensdk.openapi.WXPayStandIn
import kotlinx.android.synthetic.main.activity_account_detail.*
import kotlinx.android.synthetic.main.activity_my_account.money_detail_tv
import kotlinx.android.synthetic.main.activity_my_account.rlAccountDetail
import kotlinx.android.synthetic.main.activity_my_account.tvMoney
import kotlinx.android.synthetic.main.activity_my_account.tvTodayMoney
import kotlinx.android.synthetic.main.activity_my_account.tvTotalMoney
import kotlinx.android.synthetic.main.activity_recharge.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import uni.hyRecovery.AppTest
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.R
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.RechargeActivity
import uni.hyRecovery.activity.usercenter.myaccount.AccountDetailActivity
import uni.hyRecovery.activity.usercenter.myaccount.MyAccountActivity
import uni.hyRecovery.wxapi.WXPayEntryActivity
import java.time.LocalDate

class AccountTest : AppTest() {

    private fun account(main: MainActivity): MyAccountActivity {
        myItem(main, 4)
        return next(main, MyAccountActivity::class.java)
    }

    @Test
    fun myAccountShowsTheBalancesAndTodaysIncome() {
        val phone = loggedIn()
        Backend.book(phone, "recycle", "30.00", null)
        Backend.book(phone, "charge", "20.00", null)
        val account = account(main())
        // 30.00 recycled plus 20.00 charged gives a balance of 50.00. Only the recycled part is
        // withdrawable and counts as income, both today's and total.
        assertEquals("50.00", account.tvMoney.text)
        assertEquals("(可提30.00，充值20.00，赠送0.00)", account.money_detail_tv.text)
        assertEquals("今日收益：30.00", account.tvTodayMoney.text)
        assertEquals("累计收益：30.00", account.tvTotalMoney.text)
    }

    @Test
    fun detailsFilterByTypeAndMonthAndLoadMoreStepsBackAMonth() {
        val phone = loggedIn()
        val last = LocalDate.now().withDayOfMonth(1).minusMonths(1)
        // last is the first day of the previous month, so the 3.00 lands three months back and the
        // 5.00 last month. The records with no date count in the current month, as the paging
        // below shows.
        Backend.book(phone, "recycle", "3.00", "${last.minusMonths(2)} 10:00:00")
        Backend.book(phone, "recycle", "5.00", "$last 10:00:00")
        repeat(11) { Backend.book(phone, "recycle", "1.00", null) }
        Backend.book(phone, "withdraw", "-2.00", null)
        val detail = account(main()).let { click(it.rlAccountDetail); next(it, AccountDetailActivity::class.java) }
        val rows = detail.rvAccountDetail
        waitFor("first page") { rows.adapter!!.itemCount == 10 }
        val first = texts(row(rows, 0))
        // The withdrawal is row 0, and its balance is 3 + 5 + 11 × 1 − 2 = 17.00.
        assertEquals(listOf("余额提现", "-2.00", "账户余额:17.00"), listOf(first[0], first[1], first[3]))

        click(detail.tvType)
        // Type row 3 filters to withdrawals and row 5 returns to all types, and each pick reloads
        // from the first page.
        row(shownInWindow<RecyclerView>(R.id.rvType), 3).performClick()
        waitFor("withdrawals") { rows.adapter!!.itemCount == 1 }
        assertEquals("余额提现", detail.tvType.text)
        click(detail.tvType)
        row(shownInWindow<RecyclerView>(R.id.rvType), 5).performClick()
        waitFor("all types") { rows.adapter!!.itemCount == 10 }

        click(detail.tvTime)
        // Confirming the month picker as it opens selects the current month, which is stored in
        // time as "yyyy-MM".
        click(withText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!)
        val month = LocalDate.now().toString().substring(0, 7)
        waitFor("this month") { detail.time == month && rows.adapter!!.itemCount == 10 }
        // Paging stays within a month first: this month's twelve records fill 10 rows, then 12.
        // The next pull steps back to last month's single record, and the label shows year-month
        // without a leading zero.
        pullUp(detail.refreshDetail, rows)
        waitFor("page 2") { rows.adapter!!.itemCount == 12 }
        pullUp(detail.refreshDetail, rows)
        waitFor("last month") { rows.adapter!!.itemCount == 13 }
        assertEquals("${last.year}-${last.monthValue}", detail.tvTime.text)
        pullUp(detail.refreshDetail, rows)
        // Two months back has no records, so a toast says so and the list keeps its 13 rows. The
        // next pull steps one more month back to the 3.00.
        waitFor("empty month") { toast() == "暂无数据" }
        assertEquals(13, rows.adapter!!.itemCount)
        pullUp(detail.refreshDetail, rows)
        waitFor("the month before") { rows.adapter!!.itemCount == 14 }

        // A type picked after loading more starts the list again.
        click(detail.tvType)
        row(shownInWindow<RecyclerView>(R.id.rvType), 0).performClick()
        waitFor("income of that month") { rows.adapter!!.itemCount == 1 }
    }

    @Test
    fun detailsWithNoRecordsLoadNoMore() {
        loggedIn()
        val detail = account(main()).let { click(it.rlAccountDetail); next(it, AccountDetailActivity::class.java) }
        detail.typeList = null // as before the types arrive
        // With no records, tapping the type field ends in the "暂无数据" toast, and a later pull-up
        // reports that there is no more.
        click(detail.tvType)
        waitFor("no records") { toast() == "暂无数据" }
        pullUp(detail.refreshDetail, detail.rvAccountDetail)
        assertEquals("暂无更多数据", toast())
    }

    @Test
    fun rechargeRefusesAnEmptyAmountThenPaysWithAlipay() {
        val phone = loggedIn()
        val account = account(main())
        click(account.findViewById(R.id.recharge_tv))
        val recharge = next(account, RechargeActivity::class.java)
        assertTrue(account.isFinishing)
        click(recharge.recharge_tv)
        assertEquals("请输入充值金额", toast())
        recharge.money_et.setText("12.34")
        // The amount field keeps at most two decimals, so the appended 5 is dropped.
        recharge.money_et.append("5")
        assertEquals("12.34", recharge.money_et.text.toString())

        click(recharge.recharge_tv)
        val dialog = recharge.payOrderDialog!!
        waitFor("pay dialog") { dialog.total_money_tv!!.text == "12.34" }
        // Pay type row 0 is Alipay, and with the paid flag off the payment ends with "未完成".
        row(dialog.pay_type_recyc!!, 0).performClick()
        dialog.tvConfirSubmit_item!!.performClick()
        waitFor("alipay unpaid") { toast() == "未完成" }

        AlipayStandIn.paid = true
        try {
            click(recharge.recharge_tv)
            // The second order waits until a toast has shown and the pay dialog is up again before
            // paying.
            waitFor("second order") { ShadowToast.shownToastCount() > 0 && dialog.dialog!!.isShowing }
            row(dialog.pay_type_recyc!!, 0).performClick()
            dialog.tvConfirSubmit_item!!.performClick()
            waitFor("paid") { toast() == "充值成功" }
        } finally {
            AlipayStandIn.paid = false
        }
        assertTrue(recharge.isFinishing)
        // A paid recharge closes the screen and credits coinCharge with the amount.
        assertEquals("12.34", Backend.user(phone)!!["coinCharge"])
    }

    @Test
    fun rechargeWithWechatFinishesWhenWechatReportsPaid() {
        loggedIn()
        val account = account(main())
        click(account.findViewById(R.id.recharge_tv))
        val recharge = next(account, RechargeActivity::class.java)
        recharge.money_et.setText("8")
        click(recharge.recharge_tv)
        val dialog = recharge.payOrderDialog!!
        // A whole amount shows with two decimals, so 8 becomes 8.00. Pay row 1 is WeChat.
        waitFor("pay dialog") { dialog.total_money_tv!!.text == "8.00" }
        row(dialog.pay_type_recyc!!, 1).performClick()
        WXPayStandIn.paid = true
        try {
            dialog.tvConfirSubmit_item!!.performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitFor("wechat") { app.peekNextStartedActivity() != null }
            // The payment starts an activity from the application context. Replaying that intent
            // into WXPayEntryActivity delivers the paid result that finishes the recharge screen.
            launch(WXPayEntryActivity::class.java, app.nextStartedActivity)
        } finally {
            WXPayStandIn.paid = false
        }
        idle()
        assertEquals("充值成功", toast())
        assertTrue(recharge.isFinishing)
    }
}
