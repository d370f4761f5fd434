/*
 * Shows the cached UserInfo balance and earnings, and routes to withdrawal, recharge, account
 * detail and fund password screens. The base class hook initUserInfo simply reruns initData, so
 * the text views are refilled from UserInfo whenever that hook fires.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_my_account.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.RechargeActivity
import uni.hyRecovery.base.UpdateUserInfoActivity
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click

class MyAccountActivity : UpdateUserInfoActivity() {

    override fun initUserInfo() {
        initData()
    }

    override fun initData() {
        val userInfo = UserInfo.userInfoBean
        // With no cached profile the views keep their layout defaults.
        userInfo?.let {
            tvMoney.text = it.data.coinTotal.toString()
            // Splits the balance into three parts; for example coin 10, coinCharge 5 and
            // coinChargeGive 2 give "(可提10，充值5，赠送2)".
            money_detail_tv.text = "(可提${it.data.coin}，充值${it.data.coinCharge}，赠送${it.data.coinChargeGive})"
            tvTodayMoney.text = "今日收益：${it.data.dayIn}"
            tvTimes.text = "参与回收次数：${it.data.countReceive}"
            tvTotalMoney.text = "累计收益：${it.data.sumIn}"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitle("我的账户")
        initClickEvent()
    }

    private fun initClickEvent() {
        tvTiXian.click {
            // Withdraw and recharge close this screen after launching, unlike account detail, so
            // pressing back from them skips it.
            startActivity<TiXianActivity>()
            finish()
        }
        recharge_tv.click {
            startActivity<RechargeActivity>()
            finish()
        }
        rlAccountDetail.click {
            startActivity<AccountDetailActivity>()
        }
        rlMoneyPwd.click {
            val userInfo = UserInfo.userInfoBean
            if(userInfo != null) {
                // A null or empty upwd2 means no fund password yet, so the set screen opens;
                // otherwise the modify screen. With no cached profile the tap does nothing.
                if(userInfo.data.upwd2.isNullOrEmpty()) {
                    //设置资金密码
                    startActivity<SetMoneyPwdActivity>()
                }else {
                    //修改资金密码
                    startActivity<MoneyPwdActivity>()
                }
            }
        }
    }


    override fun getLayout(): Int = R.layout.activity_my_account

}
