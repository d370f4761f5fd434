/*
 * Entry screen for the fund password whose one action opens ModifyPasswordActivity.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_money_pwd.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.usercenter.accountsafe.ModifyPasswordActivity
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.util.click

class MoneyPwdActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        moneyPwdTitle.setTitle("资金密码")
        tvModifyMoneyPwd.click {
            // Anko passes the pair as an Intent extra keyed "flag" with value "money", so changing
            // either string changes what the target screen receives.
            startActivity<ModifyPasswordActivity>("flag" to "money")
        }
    }

    override fun getLayout(): Int = R.layout.activity_money_pwd

    override fun initData() {
    }
}
