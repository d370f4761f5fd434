/*
 * Confirms a completed real-name check. The right-hand text opens WebviewActivity with no extras.
 * Both the finish button and the back icon only close this screen, and RealNameActivity has
 * already finished itself, so back returns to the screen before the form.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_real_name_success.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.WebviewActivity
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.util.click

class RealNameSuccessActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        tvRight.click {
            startActivity<WebviewActivity>()
        }
        tvRealFinish.click {
            finish()
        }
        ivBack.click {
            finish()
        }
    }

    override fun getLayout(): Int = R.layout.activity_real_name_success

    override fun initData() {
    }

}
