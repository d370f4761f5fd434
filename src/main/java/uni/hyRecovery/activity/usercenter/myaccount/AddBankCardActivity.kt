/*
 * Collects a bank card number and bank name and submits them with the stored user's full name. The
 * holder's name and ID number are prefilled from UserInfo. A tap validates both inputs before
 * calling TiXianModel.setBankCard. A response with code 0 notifies EventBus, opens the success
 * screen and closes this one; any other code shows its message.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle

import kotlinx.android.synthetic.main.activity_add_bank_card.*

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.event.WithDrawTypeEvent
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.TiXianModel
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.transform

class AddBankCardActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_add_bank_card
    }

    override fun initData() {
        val bean = UserInfo.userInfoBean
        // Without stored user info the name and ID fields stay as laid out.
        if (null != bean) {
            tvPerson.text = bean.data.fullname
            tvIdCard.text = bean.data.idcard
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar_bankcard.setTitle("添加银行卡")
        tvAdd.click {
            if (etBankCard.text.toString().length == 0) {
                showToast("请输入银行卡号")
            } else {
                if (etBankName.text.toString().isEmpty()) {
                    showToast("请输入开户行名称")
                } else {
                    val userInfoBean = UserInfo.userInfoBean
                    // Without stored user info the tap does nothing and no loading indicator is
                    // shown.
                    if (null != userInfoBean) {
                        showLoading()
                        val set = TiXianModel.setBankCard(
                            this,
                            userInfoBean.data.fullname,
                            etBankName.text.toString(),
                            etBankCard.text.toString().replace(" ", "")
                        ).transform(this)
                        // Loading is dismissed here only for responses; failures are handed to
                        // customError.
                        set.subscribe({
                            dismissLoading()
                            if (it.code == 0) {
                                // WithDrawTypeEvent is posted before this screen finishes, so its
                                // subscribers receive it while the success screen opens.
                                EventBus.getDefault().post(WithDrawTypeEvent())
                                startActivity<AddBankCardSuccessActivity>()
                                finish()
                            } else {
                                showToast(it.msg)
                            }
                        }, customError)
                    }
                }
            }
        }
    }
}
