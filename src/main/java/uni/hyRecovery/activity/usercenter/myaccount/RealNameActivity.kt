/*
 * Collects a real name and ID card number and submits them through TiXianModel.doRealName. On a
 * zero result code it reloads the profile with LoginModel.getUserInfo, caches it, and opens the
 * success screen. One loading spinner spans both requests: it is shown before the first call and
 * dismissed either on a failed verification or when the profile call returns. Errors from either
 * stream go to customError.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_real_name.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.WebviewActivity
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.event.UserInfoEvent
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.model.TiXianModel
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.transform

class RealNameActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        tvRight.click {
            startActivity<WebviewActivity>()
        }
        tvRealName.click {
            // Only emptiness is checked locally, so a name of spaces passes.
            if (etRealName.text.toString().isEmpty()) {
                showToast("请输入真实姓名")
            } else if (etCardNum.text.toString().isEmpty()) {
                showToast("请输入身份证号")
            } else {
                hideKeyBoard()
                // The spinner started here is dismissed either in the non-zero branch below or
                // inside getUserInfo.
                showLoading()
                TiXianModel
                        .doRealName(
                                this,
                                etRealName.text.toString(),
                                etCardNum.text.toString())
                        .transform(this)
                        .subscribe(Consumer {
                            //认证状态 0成功
                            when (it.code) {
                                0 -> {
                                    // Loading is not ended here; getUserInfo dismisses it when the
                                    // profile arrives.
                                    getUserInfo()
                                }
                                else -> {
                                    dismissLoading()
                                    showToast(it.msg)
                                }
                            }
                        }, customError)
            }
        }
        ivRealBack.click {
            finish()
        }
    }

    private fun getUserInfo() {
        LoginModel
                .getUserInfo(this)
                .transform(this)
                .subscribe(Consumer {
                    // Dismissed first whatever the code, ending the spinner started in initView.
                    dismissLoading()
                    when (it.code) {
                        0 -> {
                            // The event is posted before userInfoBean is set, so any subscriber
                            // that reads UserInfo at once may still see the old profile.
                            EventBus.getDefault().post(UserInfoEvent())
                            // The fetched profile replaces the cached one before this screen is
                            // replaced by the success screen.
                            UserInfo.userInfoBean = it
                            startActivity<RealNameSuccessActivity>()
                            finish()
                        }
                        else -> showToast(it.msg)
                    }
                }, customError)
    }

    override fun getLayout(): Int = R.layout.activity_real_name

    override fun initData() {
    }

}
