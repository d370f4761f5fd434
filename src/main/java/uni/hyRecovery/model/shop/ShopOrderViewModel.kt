/*
 * Builds HttpParams for each order action, sends them with getHttp or postHttp on the io
 * scheduler, and sets the parsed bean on a MutableLiveData on the main thread. Each completed
 * request fills one field, so a screen observes the field that matches the call it made. Every
 * error goes to customError and leaves the fields unchanged. Payment takes two steps: pay starts
 * it, and postPayResult sends the payment SDK's result string to the server and fills
 * payResultBean.
 */
package uni.hyRecovery.model.shop

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lzy.okgo.model.HttpParams

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.WechatPayInfoBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.http.postHttp

class ShopOrderViewModel : ViewModel() {

    /**
     * Tag used by the Log.d calls in pay and postPayResult.
     */
    val TAG = "ShopOrderViewModel"


/**
 * 订单列表
 * */
    var orderDataBean = MutableLiveData<OrderStatusBean>()

/**
 * 取消订单
 */

    var cancelOrderBean: MutableLiveData<OperationBean> = MutableLiveData()

/**
 * 用户确认收货
 */

    var confirmOrderBean: MutableLiveData<OperationBean> = MutableLiveData()

/**
 * 支付结果
 */

    var payResult = MutableLiveData<PayResultBean>()


/*微信预支付回调*/
   val wechaptPayResult = MutableLiveData<WechatPayInfoBean>()


/**
 *验证支付结果回调
 */

    var payResultBean = MutableLiveData<OperationBean>()

/**
 * 用户信息
 */
    var userInfoBean = MutableLiveData<UserInfoBean>()


    /*
   * @event 订单列表
   * 参数说明
   *     status 为 1 时同时查询状态 1 和 2
   * @param page 页码
   * @param status 订单状态
   * @param type 订单类型
   * */
    fun getOrderList(page: Int, status: Int,type:Int=1) {
        val params = HttpParams()
        params.put("page", page)
        // Status 1 is widened to the pair "1,2", so getOrderList(1, 1) sends status=1,2 while
        // getOrderList(1, 3) sends status=3.
        if (status == 1) {
            params.put("status", "1,2")
        } else
            params.put("status", status)
        // Type defaults to 1 when the caller omits it.
        params.put("type",type)
        getHttp("https://api.recycle.example/api/orders/recycle", params, OrderStatusBean::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors go to customError only, so on failure orderDataBean keeps its previous
                // value and observers get no update.
                orderDataBean.value = it
            }, customError)

    }


    /*
   * @event 取消订单
   * 参数说明
   *
   * @param orderId 订单号
   * */
    fun cancelOrder(orderId: Int,orderType: Int) {

        val params = HttpParams()
        params.put("id", orderId)

        // Only orderType 1 uses the recycle-order cancel endpoint; any other value, for example 2,
        // goes to the express cancel endpoint.
        val url: String = if (orderType == 1) {
            "https://api.recycle.example/api/orders/cancel_recycle"
        } else {
            "https://api.recycle.example/api/express/cancel"
        }
        postHttp(url, params, OperationBean::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe ({
            // The bean is posted as received, so observers must read its own fields to tell
            // success from a server-side refusal.
            cancelOrderBean.value = it
        }, customError)

    }


    /*
   * @event 用户确认收货
   * 参数说明
   *
   * @param orderId 订单号
   * */
    fun confirmOrder(orderId: Int,orderType: Int) {
        val params = HttpParams()
        params.put("id", orderId)
        // Same split as cancelOrder: orderType 1 confirms a recycle order, every other value marks
        // an express order done.
        val url: String = if (orderType == 1) {
            "https://api.recycle.example/api/orders/user_confirm"
        } else {
            "https://api.recycle.example/api/express/done"
        }
        postHttp(url, params, OperationBean::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            confirmOrderBean.value = it
        }, customError)
    }




    /*
   * @event 支付
   * 参数说明
   *
   * @param orderId 订单号
   * @param payType 支付类型
   * @param password 支付密码，可为空
   * */
    fun pay(orderId: String,payType: PayType,password: String? = null) {

/**
 * 区分微信支付接口
 */
    if (payType==PayType.WECHAT){
        // The WeChat path uses its own prepay endpoint with type APP, ignores password, and
        // reports to wechaptPayResult instead of payResult.
        val params = HttpParams()
        params.put("id", orderId)
        params.put("type", "APP")
        Log.d(TAG,"微信预支付参数---->"+params)

        postHttp("https://api.recycle.example/api/wx/mpay", params, WechatPayInfoBean::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                wechaptPayResult.value = it
            }, customError)
    }else{
        // Alipay and balance payments share one endpoint and differ only in the paytype value.
        val params = HttpParams()
        params.put("id", orderId)
        /*paytype：支付类型，alipay，wxpay，balance */
        val payWay: String = when (payType) {
            PayType.ALI -> {
                "alipay"
            }
            PayType.WECHAT -> {
                "wxpay"
            }
            else -> {
                "balance"
            }
        }
        // For example, PayType.ALI sends paytype=alipay, and any type not matched above sends
        // balance.
        params.put("paytype", payWay)
        // 在加入支付密码前记录参数，避免密码写入日志
        Log.d(TAG,"支付参数---->"+params)
        // TextUtils.isEmpty treats null as empty, so the default null or an empty password adds no
        // upwd2 field at all.
        if (!TextUtils.isEmpty(password))
        params.put("upwd2", password)

        // This response is parsed as PayResultBean rather than OperationBean and lands in
        // payResult.
        postHttp("https://api.recycle.example/api/orders/pay", params, PayResultBean::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                payResult.value = it
            }, customError)
    }

    }
    /**
     * 获取用户信息
     */
    fun getUserInfo(money :String){
        val params = HttpParams()
        // The order amount is sent as a string with the user-info request, and the reply goes to
        // userInfoBean.
        params.put("order_money",money)
        getHttp("https://api.recycle.example/api/user/info", params, UserInfoBean::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userInfoBean.value = it
            }, customError)
    }

    /**
     *验证支付结果是否已经成功
     * @param resultStr 支付结果串
     * @param payType 支付类型，ALI 传 ali，其余传 wx
 */
    fun postPayResult(resultStr: String,payType: PayType) {
        val params = HttpParams()
        // Only PayType.ALI maps to "ali"; WECHAT and every other type are sent as "wx".
        params.put("type", if(payType==PayType.ALI) "ali" else "wx")
        // The result string from the payment SDK is passed through unchanged in the data field.
        params.put("data", resultStr)
        Log.d(TAG,"postPayResult----"+params)
        postHttp("https://api.recycle.example/api/orders/paydone", params, OperationBean::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            payResultBean.value = it
        }, customError)
    }

}
