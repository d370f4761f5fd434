package uni.hyRecovery.util.pay

import android.app.Activity
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.WechatPayInfoBean

/**
 * Runs the Alipay and WeChat SDKs. Alipay answers through PayListenerUtils; WeChat answers in
 * WXPayEntryActivity.
 */
class PayUtil private constructor() {

    /**
     * type 2 is Alipay, the one channel paid here; orderInfo is the signed order from the backend.
     * Success hands on the SDK's result text.
     */
    fun pay(activity: Activity, type: Int, orderInfo: String) {
        Observable.fromCallable { PayTask(activity).payV2(orderInfo, true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> dispatch(result, result["result"] ?: "") },
                { PayListenerUtils.getInstance().payError() })
    }

    /**
     * Authorises an Alipay account with authInfo from the backend. Success hands on the auth
     * code, the auth_code item of the result text "…&auth_code=…&…".
     */
    fun aliLogin(activity: Activity, authInfo: String) {
        Observable.fromCallable { AuthTask(activity).authV2(authInfo, true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val authCode = (result["result"] ?: "").split("&")
                    .firstOrNull { it.startsWith("auth_code=") }?.substringAfter("=") ?: ""
                dispatch(result, authCode)
            }, { PayListenerUtils.getInstance().payError() })
    }

    /**
     * Sends the prepaid order from wx/mpay to WeChat.
     */
    fun wechatPay(bean: WechatPayInfoBean) {
        val req = PayReq()
        req.appId = bean.data.appid
        req.partnerId = bean.data.partnerid
        req.prepayId = bean.data.prepayid
        req.packageValue = bean.data.packageValue
        req.nonceStr = bean.data.noncestr
        req.timeStamp = bean.data.timestamp.toString()
        req.sign = bean.data.sign
        MyApplication.api.sendReq(req)
    }

    /**
     * resultStatus 9000 is success and 6001 a cancel by the user; anything else, or an SDK failure,
     * is an error.
     */
    private fun dispatch(result: Map<String, String>, success: String) {
        when (result["resultStatus"]) {
            "9000" -> PayListenerUtils.getInstance().paySuccess(success)
            "6001" -> PayListenerUtils.getInstance().payCancel()
            else -> PayListenerUtils.getInstance().payError()
        }
    }

    companion object {
        private val instance = PayUtil()

        fun getInstance(): PayUtil = instance
    }
}
