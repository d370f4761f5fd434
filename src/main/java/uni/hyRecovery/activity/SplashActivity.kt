/*
 * Splash screen that makes sure a TOKEN header goes out on later OkGo requests and then opens
 * MainActivity. initData reuses the token saved in the "user_data" preferences, or fetches one
 * from the API and saves it along with vid. initView starts a three-second SimpleTimer whose end,
 * like the skip label, opens MainActivity and closes the splash.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import kotlinx.android.synthetic.main.activity_splash.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.NoLoginTokenBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.util.SimpleTimer
import uni.hyRecovery.util.click
import uni.hyRecovery.util.transform
import uni.hyRecovery.utilcode.util.SPUtils

class SplashActivity : BaseActivity() {


    override fun getLayout(): Int = R.layout.activity_splash

    private lateinit var timer: SimpleTimer

    override fun initData() {
        val token = SPUtils.getInstance("user_data").getString("TOKEN")
        // A missing or empty saved token triggers the network request. Otherwise the saved one is
        // reused without a request.
        if (token.isNullOrEmpty()) {
            //登陆获取token和VID
            getHttp(this, "https://api.shop.example/api/index/get_token", null, NoLoginTokenBean::class.java)
                .transform(this).subscribe({ t: NoLoginTokenBean? ->
                if (t != null) {
                    // Saving the token lets later launches skip the request, and it is what the
                    // skip button checks.
                    SPUtils.getInstance("user_data").put("TOKEN", t.data.token)
                    SPUtils.getInstance("user_data").put("vid", t.data.vid)
                    val headers = HttpHeaders()
                    headers.put("TOKEN", t.data.token)
                    // Common headers are added to every later request sent through this OkGo
                    // instance.
                    OkGo.getInstance().addCommonHeaders(headers)
                }
            }, customError)
        } else {
            val headers = HttpHeaders()
            headers.put("TOKEN", token)
            OkGo.getInstance().addCommonHeaders(headers)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        timer = SimpleTimer(tvJump, 3, "跳过", null, null) {
            startActivity<MainActivity>()
            finish()
        }
        timer.start()
        // Skipping is only allowed once a token is stored
        tvJump.click {
            // A tap is ignored until the fetch has saved a token. The timer path has no such
            // check.
            if (SPUtils.getInstance("user_data").getString("TOKEN").isNotEmpty()) {
                startActivity<MainActivity>()
                // Stopping the countdown keeps its callback from opening MainActivity a second
                // time.
                timer.stop()
                finish()
            }
        }
    }

    /**
     * A countdown left running would open MainActivity after the user has left the splash.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.stop()
    }
}
