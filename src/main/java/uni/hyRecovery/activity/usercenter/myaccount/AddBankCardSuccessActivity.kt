/*
 * Shows a confirmation screen after a bank card is added; it sets the title and closes itself when
 * the finish button is tapped.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_add_bank_card_success.*
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.util.click

class AddBankCardSuccessActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        titleBar_bankcard_success.setTitle("添加银行卡")
        tvAddFinish.click {
            finish()
        }
    }

    override fun getLayout(): Int = R.layout.activity_add_bank_card_success
    /**
     * Nothing is loaded; the screen shows only its fixed layout.
     */
    override fun initData() {
    }
}
