/*
 * Backs a courier order screen: it loads the default address, submits a pickup order, uploads an
 * image, pays, and reports a payment result. Each method builds HttpParams and runs its request on
 * the io scheduler. The response is observed on the main thread and published to one LiveData
 * field for the UI. Failures go to the shared customError handler. zipGet pairs the order
 * submission with a user-info request, so the order reply carries the user's usable coin balance.
 */
package uni.hyRecovery.model.shop

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.HttpParams
import com.lzy.okrx2.adapter.ObservableResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File

import uni.hyRecovery.activity.CourierInfoBean
import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.UpLoadImgBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.WechatPayInfoBean
import uni.hyRecovery.bean.shop.SubmitOrderBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.http.getResultFromJson
import uni.hyRecovery.http.postHttp
import uni.hyRecovery.util.MethodUtils

class CourierSumitOrderViewModel : ViewModel() {
    val TAG = "Courier"
    val addressInfoData = MutableLiveData<AddressBean.DataDTO>()
    var submitOrderResult = MutableLiveData<SubmitOrderBean>()
    val dayWheelList = arrayListOf("今天", "明天")
    /**
     * The hour list is fixed at construction from the 7 and 22 bounds.
     */
    val hourWheelList = MethodUtils.getFormatHour(7, 22)
    var payType: PayType? = null
    /**
     * Starts with one blank entry, so the list is never empty at first.
     */
    val etStrList = arrayListOf<CourierInfoBean>().apply {
        add(CourierInfoBean())
    }
    val payRecult = MutableLiveData<PayResultBean>()
    val wechaptPayResult = MutableLiveData<WechatPayInfoBean>()
    var payResultBean = MutableLiveData<OperationBean>()
    var uploadImageResult = MutableLiveData<UpLoadImgBean>()
    var transportType = 0

    /**
     * 获取默认地址
     */
    fun getAddressList() {
        // If no address has status 1, firstOrNull posts null, which clears any earlier address.
        getHttp("https://api.recycle-shop.example/api/addr/lists", null, AddressBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A non-zero code posts nothing, so observers keep the previous address.
                if (it.code == 0) {
                    it?.data?.let { data ->
                        addressInfoData.postValue(data.firstOrNull { it.status == 1 })
                    }
                }
            }, customError)
    }

    /**
     * 立即提交订单
     */
    fun postOrder(time_visit: String, time_visit_end: String, addr_id: Int, is_now: Int, type: Int, dataString: String) {
        val params = HttpParams()
        params.put("time_visit", time_visit)
        params.put("time_visit_end", time_visit_end)
        params.put("addr_id", addr_id)
        params.put("is_now", is_now)
        params.put("type", type)
        // The remark is always sent as an empty string.
        params.put("mark", "")
        params.put("data", dataString)
        Log.d(TAG, "提交订单参数--->" + params)
        postHttp("https://api.recycle-shop.example/api/express/sadd", params, SubmitOrderBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Every reply is posted, including ones with a non-zero code, so observers must
                // check the code themselves.
                submitOrderResult.postValue(it)
            }, customError)
    }

    /**
     * 提交订单 同时调用用户信息接口 获取余额信息
     *
     * 两个接口成功之后 合并结果 赋值
     */
    fun zipGet(money: String, time_visit: String, time_visit_end: String, addr_id: Int, is_now: Int, type: Int, dataString: String) {
        val params = HttpParams()
        params.put("order_money", money)
        // The order amount travels as a query parameter on the user-info request.
        val netSubOrder1 = getHttp("https://api.recycle-shop.example/api/user/info", params, UserInfoBean::class.java)
        val params1 = HttpParams()
        params1.put("time_visit", time_visit)
        params1.put("time_visit_end", time_visit_end)
        params1.put("addr_id", addr_id)
        params1.put("is_now", is_now)
        params1.put("type", type)
        params1.put("mark", "")
        params1.put("data", dataString)
        Log.d(TAG, "提交订单参数--->" + params1)
        val netSubOrder2 = postHttp("https://api.recycle-shop.example/api/express/sadd", params1, SubmitOrderBean::class.java)
        // zip emits only after both requests succeed. If either request errors, the zip fails and
        // nothing is published.
        Observable.zip(netSubOrder1, netSubOrder2, object : BiFunction<UserInfoBean, SubmitOrderBean, SubmitOrderBean> {
            override fun apply(result1: UserInfoBean, result2: SubmitOrderBean): SubmitOrderBean {
                // A non-zero code from either side throws, which routes to customError and
                // leaves submitOrderResult unchanged.
                if (result1.code != 0 || result2.code != 0) {
                    throw IllegalAccessException("接口请求错误")
                } else {
                    result2.data.user.apply {
                        // Copies the usable coin total from the user-info reply onto the order
                        // reply's user, so one bean carries both.
                        coin = result1.data.coinCanUseTotal
                    }
                    return result2
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Setting value directly is valid here because observeOn has already moved
                // delivery to the main thread.
                submitOrderResult.value = it
            }, customError)
    }

    /**
     * 上传图片
     */
    fun uploadImg(context: Context, filePath: String) {
        val fileFile = File(filePath)
        val file = fileFile.name
        // Strips the extension to form the server-side name. For example, "photo.jpg" gives
        // "photo", and "a.b.png" gives "a.b".
        val separate = file.substring(0, file.lastIndexOf("."))
        val params = HttpParams()
        params.put("file", fileFile)
        params.put("dir", "comments")
        params.put("new_name", separate)
        OkGo.post<String>("https://files.recycle-shop.example/upload.php")
            .params(params)
            .converter(StringConvert())
            .adapt(ObservableResponse())
            .flatMap { Observable.just(getResultFromJson(context, it.body(), UpLoadImgBean::class.java)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Failed uploads with a non-zero code are dropped silently; only successes reach
                // uploadImageResult.
                if (it.code == 0) {
                    uploadImageResult.postValue(it)
                }
            }, customError)

    }

    fun pay(orderId: String, payType: PayType, password: String? = null) {
        // WeChat goes to a separate prepay endpoint, and its reply lands in wechaptPayResult, not
        // payRecult.
        if (payType == PayType.WECHAT) {
            val params = HttpParams()
            params.put("id", orderId)
            params.put("type", "APP")

            Log.d(TAG, "微信预支付参数---->" + params)
            postHttp("https://api.recycle-shop.example/api/wx/mpay", params, WechatPayInfoBean::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    wechaptPayResult.value = it
                }, customError)
        } else {
            val params = HttpParams()
            params.put("id", orderId)

            val type = when (payType) {
                PayType.WECHAT -> "wxpay"
                PayType.ALI -> "alipay"
                else -> "balance"
            }
            params.put("paytype", type)
            Log.d(TAG, "pay---------->" + params)
            // The password is added only when it is non-null and non-empty, so a null or ""
            // password omits upwd2 entirely.
            if (!TextUtils.isEmpty(password))
                params.put("upwd2", password)
            postHttp("https://api.recycle-shop.example/api/orders/pay", params, PayResultBean::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    payRecult.value = it
                }, customError)
        }
    }

    fun postPayResult(resultStr: String, payType: PayType) {
        val params = HttpParams()
        // Only ALI maps to "ali"; every other pay type is reported as "wx".
        params.put("type", if (payType == PayType.ALI) "ali" else "wx")
        params.put("data", resultStr)
        Log.d(TAG, "postPayResult----" + params)
        postHttp("https://api.recycle-shop.example/api/orders/paydone", params, OperationBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                payResultBean.value = it
            }, customError)
    }
}
