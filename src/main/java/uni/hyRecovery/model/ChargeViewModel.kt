/*
 * Runs the coin-recharge flow in a ViewModel. chargeOrder creates an order. pay then requests
 * WeChat prepay data or an Alipay payment for that order id. postPayResult reports the payment's
 * result string back to the server. Each request runs on the io scheduler and is observed on the
 * main thread. A reply with code 0 goes to the matching LiveData, any other code sends the server
 * message to errorResult, and stream errors go to customError.
 */
package uni.hyRecovery.model

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lzy.okgo.model.HttpParams

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.bean.ChargeOrderBean
import uni.hyRecovery.bean.ChargeOrderData
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.WechatPayInfoBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.http.postHttp
import uni.hyRecovery.model.shop.PayResultBean

/**
 *充值ViewModel
 */
class ChargeViewModel : ViewModel() {

    /**
     * Set only when chargeOrder gets code 0.
     */
    val chargeOrderResult = MutableLiveData<ChargeOrderData>()
    val wechaptPayResult = MutableLiveData<WechatPayInfoBean>()
    /**
     * payRecult gets the Alipay branch result of pay, and payResultBean gets the result of
     * postPayResult.
     */
    var payRecult = MutableLiveData<PayResultBean>()
    var payResultBean = MutableLiveData<OperationBean>()
    /**
     * All three requests share this field, so its value alone does not say which step failed.
     */
    var errorResult = MutableLiveData<String>()

    /**
     *生成订单
     */
    fun chargeOrder(money: String) {
        val params = HttpParams()
        // The amount is sent as the string it arrives as, under coin_charge, and the order is
        // created with getHttp instead of postHttp.
        params.put("coin_charge", money)
        getHttp(
            "https://api.recovery.example/api/orders/charge_sadd",
            params,
            ChargeOrderBean::class.java
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (bean.code == 0) {
                    // postValue queues the update even though observeOn already delivers this
                    // callback on the main thread.
                    chargeOrderResult.postValue(bean.data)
                } else {
                    errorResult.postValue(bean.msg)
                }
            }, customError)
    }

    /**
     * Any payType other than WECHAT takes the Alipay branch.
     */
    fun pay(orderId: String, payType: PayType, password: String? = null) {
        if (payType == PayType.WECHAT) {
            val params = HttpParams()
            params.put("id", orderId)
            // is_coin_charge is set to 1 here and again in postPayResult, so the prepay and the
            // result report carry the same flag.
            params.put("is_coin_charge", 1)
            params.put("type", "APP")
            Log.d("TAG", "微信预支付参数---->$params")
            postHttp(
                "https://api.recovery.example/api/wx/mpay",
                params,
                WechatPayInfoBean::class.java
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (bean.code == 0) {
                        // Setting value directly works only because observeOn put this callback on
                        // the main thread, since LiveData.setValue throws on any other thread.
                        wechaptPayResult.value = bean
                    } else {
                        errorResult.postValue(bean.msg)
                    }
                }, customError)
        } else {
            // The Alipay branch sends only the order id.
            val params = HttpParams()
            params.put("id", orderId)
            Log.d("TAG", "pay---------->$params")
            postHttp(
                "https://api.recovery.example/api/alipay/alipay_recharge",
                params,
                PayResultBean::class.java
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (bean.code == 0) {
                        payRecult.value = bean
                    } else {
                        errorResult.postValue(bean.msg)
                    }
                }, customError)
        }
    }

    fun postPayResult(resultStr: String, payType: PayType) {
        val params = HttpParams()
        // Maps the payment type to ali or wx, so any type other than ALI, WECHAT included, is
        // reported as wx.
        params.put("type", if (payType == PayType.ALI) "ali" else "wx")
        params.put("data", resultStr)
        params.put("is_coin_charge", 1)
        Log.d("TAG", "postPayResult----$params")
        postHttp(
            "https://api.recovery.example/api/orders/paydone",
            params,
            OperationBean::class.java
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (bean.code == 0) {
                    payResultBean.value = bean
                } else {
                    errorResult.postValue(bean.msg)
                }
            }, customError)
    }
}
