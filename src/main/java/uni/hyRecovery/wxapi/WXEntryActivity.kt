/*
 * Bridges the WeChat SDK's login and share results into the app's EventBus. Each launch or new
 * intent is passed to an IWXAPI handle, which calls back onReq or onResp on this activity. onResp
 * posts a WechatLoginEvent for login results only, then closes the activity. EventBus registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package uni.hyRecovery.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.hyRecovery.event.ThrowabaleEvent
import uni.hyRecovery.event.WechatLoginEvent

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Stays null until onCreate assigns it, which is why later uses go through safe calls.
     */
    var api: IWXAPI? = null

    companion object {
        const val TAG = "WXEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID")
        // handleIntent parses the intent and calls onReq or onResp on this handler, so a response
        // can arrive before EventBus registration on the next line.
        api?.handleIntent(intent, this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later reads of intent return this new one rather than
        // the launch intent.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        Log.i("onReq", "微信onReq回调结果==》" + baseReq)
    }

    override fun onResp(baseResp: BaseResp?) {
        Log.d(
            TAG,
            "微信回调==errCode=" + baseResp?.errCode + " errStr== " + baseResp?.errStr + " type =" + baseResp?.type
        )
        // A null response has a null errCode and falls to the else branch, which posts a login
        // failure only for a login response.
        when (baseResp?.errCode) {
            // For a successful login (a SendAuth.Resp of type COMMAND_SENDAUTH), this posts
            // WechatLoginEvent(0, authCode, ...) and then logs the login message. A successful
            // payment or share posts nothing and only logs.
            BaseResp.ErrCode.ERR_OK -> {
                if (baseResp is SendAuth.Resp) {
                    Log.d(TAG, "ERR_OK-----" + baseResp.code)
                    EventBus.getDefault().post(
                        WechatLoginEvent(
                            0, baseResp.code, "微信登录成功"
                        )
                    )
                }
                when (baseResp.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> Log.d(TAG, "登录成功")
                    ConstantsAPI.COMMAND_PAY_BY_WX -> Log.d(TAG, "支付成功")
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> Log.d(TAG, "分享成功")
                }
            }
            // A cancelled payment or share is only logged.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                when (baseResp.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> Log.d(TAG, "取消登录")
                    ConstantsAPI.COMMAND_PAY_BY_WX -> Log.d(TAG, "取消支付")
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> Log.d(TAG, "取消分享")
                }
                // Only a cancelled login posts the login-cancel event.
                if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) EventBus.getDefault().post(
                    WechatLoginEvent(
                        -1, "", "取消登录"
                    )
                )
            }
            // A denial posts a login failure whatever the response type is.
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                EventBus.getDefault().post(
                    WechatLoginEvent(
                        -1, "", "授权失败"
                    )
                )
            }
            else -> if (baseResp?.type == ConstantsAPI.COMMAND_SENDAUTH) EventBus.getDefault().post(
                WechatLoginEvent(
                    -1, "", "登录失败"
                )
            )
        }
        // Every response closes the activity, including ones that post nothing.
        finish()
    }

    /**
     * Gives the class a subscriber method, which EventBus needs before register in onCreate can
     * succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: ThrowabaleEvent) {

    }
}
