/*
 * Receives WeChat payment results and forwards each result code on EventBus as a WechatPayEvent,
 * then closes itself. The IWXAPI handle dispatches each launch or new intent to onResp. EventBus
 * registration spans onCreate to onDestroy.
 */
package uni.hyRecovery.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.hyRecovery.event.ThrowabaleEvent
import uni.hyRecovery.event.WechatPayEvent

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID")
        api?.handleIntent(intent, this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Replaces the stored intent and dispatches again, so a reused activity still reports the
        // newest result.
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        Log.i("onReq", "微信支付回调结果==》" + baseReq)
    }

    override fun onResp(resp: BaseResp?) {
        // A null response throws here, before any event is posted or finish runs.
        Log.d("msg", "WXPayEntryActivity, errCode = " + resp!!.errStr)
        //支付结果回调
        val resultCode = resp.errCode
        EventBus.getDefault().post(
            WechatPayEvent(
                resultCode
            )
        )
        // Closes the activity after every non-null response.
        finish()
    }

    /**
     * Gives EventBus a subscriber method so the register call in onCreate can succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: ThrowabaleEvent) {

    }
}
