/*
 * Exercises the withdraw screen, reached from row 4 of the My tab through MyAccountActivity. A
 * withdrawal needs a bound WeChat account and an amount that is above zero and no larger than the
 * withdrawable coins; WeChat and Alipay accounts are bound and unbound on the accounts screen.
 * WeChat binding replays the intent the app started into WXEntryActivity. The tests wait on the
 * screens or the backend before asserting, because their results arrive later.
 */
package uni.hyRecovery.wallet

import backend.Backend
import kotlinx.android.synthetic.main.activity_ti_xian.*
import kotlinx.android.synthetic.main.activity_ti_xian_type.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.AppTest
import uni.hyRecovery.R
import uni.hyRecovery.activity.usercenter.myaccount.MyAccountActivity
import uni.hyRecovery.activity.usercenter.myaccount.TiXianActivity
import uni.hyRecovery.activity.usercenter.myaccount.TiXianTypeActivity
import uni.hyRecovery.wxapi.WXEntryActivity

class WithdrawTest : AppTest() {

    private fun withdrawScreen(): TiXianActivity {
        val main = main()
        myItem(main, 4)
        val account = next(main, MyAccountActivity::class.java)
        click(account.findViewById(R.id.tvTiXian))
        val tixian = next(account, TiXianActivity::class.java)
        // Rows are later tapped by position, so the account list must first hold its three rows.
        waitFor("accounts") { tixian.rvCharge.adapter!!.itemCount == 3 }
        return tixian
    }

    /** Binds the device's WeChat account on the accounts screen, as WeChat answers the app. */
    private fun bindWechat(types: TiXianTypeActivity) {
        click(types.tvWxOperation)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The intent the app started is delivered to WXEntryActivity, acting as WeChat's answer to
        // the app.
        launch(WXEntryActivity::class.java, app.nextStartedActivity)
        waitFor("wechat bound") { toast() == "绑定成功" }
    }

    @Test
    fun withdrawNeedsABoundAccountAndAnAmountWithinTheWithdrawableCoins() {
        val phone = loggedIn()
        Backend.book(phone, "recycle", "30.00", null)
        // The screen shows 30.00, not 50.00: this charge is not counted as withdrawable, which the
        // 30.5 refusal and the 17.50 remainder below also bear out.
        Backend.book(phone, "charge", "20.00", null)
        val tixian = withdrawScreen()
        assertEquals("账户余额 30.00 元", tixian.tvUserMoney.text.toString())
        tixian.etMoney.setText("10")
        click(tixian.tvTiXian)
        assertEquals("请先添加微信支付方式", toast())

        click(row(tixian.rvCharge, 0).findViewById(R.id.tvAddType))
        bindWechat(next(tixian, TiXianTypeActivity::class.java))
        waitFor("accounts again") { tixian.typeBean!!.data.wxUserId!!.isNotEmpty() }
        tixian.etMoney.setText("")
        click(tixian.tvTiXian)
        assertEquals("请输入提现金额", toast())
        // A lone dot is refused with the same toast as an empty field.
        tixian.etMoney.setText(".")
        click(tixian.tvTiXian)
        assertEquals("请输入提现金额", toast())
        // 30.5 is above the 30.00 balance. The expected toast is not the text Api.withdraw refuses
        // with ("提现金额大于可提现余额").
        tixian.etMoney.setText("30.5")
        click(tixian.tvTiXian)
        assertEquals("提现金额大于账户余额，请重新填写", toast())
        tixian.etMoney.setText("12.5")
        click(tixian.tvTiXian)
        // 30.00 − 12.50 = 17.50, both on the screen and in the backend's coin field.
        waitFor("withdrawn") { tixian.tvUserMoney.text.toString() == "账户余额 17.50 元" }
        assertEquals("提现申请已提交", toast())
        assertEquals("17.50", Backend.user(phone)!!["coin"])
    }

    @Test
    fun wechatAndAlipayAccountsAreBoundAndUnbound() {
        val phone = loggedIn()
        val tixian = withdrawScreen()
        click(tixian.tvTixianType)
        val types = next(tixian, TiXianTypeActivity::class.java)
        assertEquals("添加", types.tvWxOperation.text)
        bindWechat(types)
        waitFor("wechat row") { types.tvWxOperation.text == "解绑" }
        click(types.tvAliOperation)
        waitFor("alipay bound") { types.tvAliOperation.text == "解绑" }
        val user = Backend.user(phone)!!
        // The withdraw screen's typeBean must carry the WeChat id the backend stored. The Alipay
        // id may reach it later, so that one is awaited rather than asserted.
        assertEquals(user["wxUserId"], tixian.typeBean!!.data.wxUserId)
        waitFor("withdraw rows") { tixian.typeBean!!.data.aliUserId == user["aliUserId"] }

        click(types.tvWxOperation)
        waitFor("wechat unbound") { types.tvWxOperation.text == "添加" }
        // user/delbank answers "解绑成功", shown here in a dialog.
        assertEquals("解绑成功", shownText(R.id.tvContent))
        click(types.tvAliOperation)
        waitFor("alipay unbound") { types.tvAliOperation.text == "添加" }
        // user/delbank and alipay/unbind store empty strings, not null, so the fields read "".
        assertEquals("", Backend.user(phone)!!["wxUserId"])
        assertEquals("", Backend.user(phone)!!["aliUserId"])
    }
}
