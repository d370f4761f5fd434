/*
 * Walks the VIP flow from the My tab. The VIP centre shows the price 10.00 and the not-a-member
 * state. Opening VIP with no fund password first sends the user to set a six-digit one, and the
 * three-month term is then paid from the coin balance. The final checks read the backend's user
 * record, so they see the level and coins that Api.upgrade left there.
 */
package uni.hyRecovery.wallet

import android.widget.EditText
import backend.Backend
import com.jungly.gridpasswordview.GridPasswordView
import kotlinx.android.synthetic.main.activity_open_vip.*
import kotlinx.android.synthetic.main.activity_set_money_pwd.*
import kotlinx.android.synthetic.main.activity_vip_info.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uni.hyRecovery.AppTest
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.R
import uni.hyRecovery.activity.usercenter.myaccount.SetMoneyPwdActivity
import uni.hyRecovery.activity.usercenter.vip.OpenVipActivity
import uni.hyRecovery.activity.usercenter.vip.VipInfoActivity
import uni.hyRecovery.util.UserInfo
import java.time.LocalDate

class VipTest : AppTest() {

    @Test
    fun vipCentreShowsThePriceAndThatTheUserIsNoVip() {
        loggedIn()
        val main = main()
        click(main.findViewById(R.id.main_mine_tag))
        click(main.findViewById(R.id.ivVipCenter))
        val vip = next(main, VipInfoActivity::class.java)
        waitFor("levels") { vip.tvVipPrice.text == "10.00" }
        assertEquals("您未开通会员", vip.tvValidate.text)
        assertEquals("立即开通", vip.tvOpenVip.text)
        val prices = vip.vipPriceBean
        vip.vipPriceBean = null // as before the prices arrive
        // With no prices loaded, the tap must start nothing; the saved bean is then put back so
        // that the second tap proves the button does open OpenVipActivity.
        click(vip.tvOpenVip)
        assertNull(shadowOf(vip).nextStartedActivity)
        vip.vipPriceBean = prices
        click(vip.tvOpenVip)
        next(vip, OpenVipActivity::class.java)
    }

    @Test
    fun openingVipAsksForAFundPasswordThenPaysASeasonWithCoins() {
        val phone = loggedIn()
        Backend.book(phone, "recycle", "50.00", null)
        val main = main()
        myItem(main, 1)
        val vip = next(main, VipInfoActivity::class.java)
        waitFor("levels") { vip.tvVipPrice.text == "10.00" }
        click(vip.tvOpenVip)
        val open = next(vip, OpenVipActivity::class.java)
        // Row 1 is the three-month term, as the ￥27.00 charge and the end date three months on,
        // both checked below, confirm.
        row(open.rvVipPrice, 1).performClick()
        click(open.tvPay)
        assertEquals("您当前未设置资金密码，请前往设置。", shownText(R.id.tvContent))
        click(shownInWindow(R.id.tvOK))
        val set = next(open, SetMoneyPwdActivity::class.java)
        set.etNewPassWord.setText("246810")
        set.etConfirmPassWord.setText("246810")
        click(set.tvMoneyPwd)
        // Pay is tapped again only once the app's user info carries the new fund password (upwd2).
        waitFor("fund password") { !UserInfo.userInfoBean!!.data.upwd2.isNullOrEmpty() }

        click(open.tvPay)
        assertEquals("￥27.00", shownText(R.id.tvMoney))
        (shownInWindow<GridPasswordView>(R.id.pswView).getChildAt(0) as EditText).setText("246810")
        // Typing the six digits into the grid's inner EditText submits the payment. For a user
        // with no running membership, upgrade counts three months from now, so the toast names
        // today plus three months.
        val end = LocalDate.now().plusMonths(3).toString()
        waitFor("upgrade") { toast() == "开通成功，会员有效期至$end" }
        val user = Backend.user(phone)!!
        assertEquals(2, user["level"])
        // 50.00 booked as recycle income minus the 27.00 season fee leaves 23.00.
        assertEquals("23.00", user["coin"])
    }
}
