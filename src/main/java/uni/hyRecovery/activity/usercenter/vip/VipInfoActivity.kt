/*
 * Fetches the VIP configuration through VipModel, shows the monthly fee of the entry whose id is
 * 2, and fills in the user's name and VIP status from the cached UserInfo. A non-zero response
 * code shows a toast and closes the screen. The fetched VipPriceBean is kept so the open button
 * can pass it on to OpenVipActivity.
 */
package uni.hyRecovery.activity.usercenter.vip

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.activity_vip_info.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.VipPriceBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.VipModel
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.transform

class VipInfoActivity : BaseActivity() {

    var vipPriceBean: VipPriceBean? = null

    override fun initData() {
        showLoading()
        VipModel.getVipLevel(this).transform(this)
            .subscribe({
                dismissLoading()
                when (it.code) {
                    0 -> {
                        vipPriceBean = it
                        it.data.forEach { dto ->
                            if (dto.id == 2) {
                                tvVipPrice.text = dto.feeMonth.toString()
                                initUserInfo()
                            }
                        }
                    }
                    else -> {
                        showToast("VIP配置暂时无法获取")
                        finish()
                    }
                }
            }, customError)
    }

    private fun initUserInfo() {
        val userInfoBean = UserInfo.userInfoBean
        if (userInfoBean != null) {
            tvName.text = "用户名" + userInfoBean.data.nick
            val level = userInfoBean.data.level
            // A level above 1 counts as an active VIP, which switches the button text to renewal.
            if (level > 1) {
                tvVip.visibility = View.VISIBLE
                // Keeps only the text before the first space, so an end time of the form "day
                // time" shows just the day part.
                val validate = if (userInfoBean.data.timeVipEnd.contains(" ")) {
                    userInfoBean.data.timeVipEnd.substring(
                        0,
                        userInfoBean.data.timeVipEnd.indexOf(" ")
                    )
                } else {
                    userInfoBean.data.timeVipEnd
                }

                tvValidate.text = "会员有效期至${validate}止"
                tvOpenVip.text = "立即续费"
            } else {
                tvVip.visibility = View.GONE
                tvValidate.text = "您未开通会员"
                tvOpenVip.text = "立即开通"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar_vip.setTitle("会员")
        tvOpenVip.click {
            // OpenVipActivity needs the prices, so the tap waits for them.
            vipPriceBean?.let { startActivity<OpenVipActivity>("vip" to it) }
        }
    }

    override fun getLayout(): Int = R.layout.activity_vip_info
}
