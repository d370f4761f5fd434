/*
 * Drives the shop order screen: it loads the address list and user info, submits an order, starts
 * a payment and reports a payment result to the server. Each public method builds its form fields
 * in HttpParams and sends them with getHttp or postHttp. The request runs on the IO scheduler and
 * writes its response into one of the LiveData fields, which the screen observes. postOrder and
 * zipGet send the same order fields; zipGet also fetches user info alongside the order and merges
 * the two responses before publishing. pay takes an order id, and postPayResult sends a result
 * string labelled "ali" or "wx".
 */
package uni.hyRecovery.model.shop

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.lzy.okgo.model.HttpParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.WechatPayInfoBean
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.bean.shop.SubmitOrderBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.http.postHttp

/**
 * Every request publishes its result to LiveData on the main thread, and failures go to
 * customError.
 */
class ShopSumitOrderViewModel : ViewModel(){

    /**
     * Used as the log tag when the request parameters are dumped.
     */
    val TAG = this::class.java.simpleName

    /**
     * Receives the response of getAddressList.
     */
    var addresData = MutableLiveData<AddressBean>()

    /**
     * Set by both postOrder and zipGet, so observers cannot tell which path produced a value.
     */
    var submitOrderResult = MutableLiveData<SubmitOrderBean>()

    /**
     * Receives the response of the non-WeChat branch of pay.
     */
    var payRecult = MutableLiveData<PayResultBean>()

    /**
     * Receives the prepay response of the WeChat branch of pay.
     */
    val wechaptPayResult = MutableLiveData<WechatPayInfoBean>()

    /**
     * Receives the server's reply to postPayResult.
     */
    var payResultBean = MutableLiveData<OperationBean>()

    var userInfoBean=MutableLiveData<UserInfoBean>()

    fun getAddressList(){
        getHttp("https://api.recycle.example/api/addr/lists", null, AddressBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                addresData.value = bean
            },customError)
    }

    fun postOrder(
    time_visit:String,
    time_visit_end:String ,
    addr_id:Int,
    is_now:Int ,
    type:Int ,
    goods:List<GoodsData>,
    mark:String ){
        // Each argument becomes a form field of the same name; goods go in "data" as a JSON array.
        val params=HttpParams()
        params.put("time_visit",time_visit)
        params.put("time_visit_end",time_visit_end)
        params.put("addr_id",addr_id)
        params.put("is_now",is_now)
        params.put("type",type)
        val orderList=ArrayList<OrderData>()
        goods.forEach {
            // Goods without a back price get no deduction
            val back=it.price_back ?: "0.0"
            orderList.add(OrderData(it.id,it.goodsCount,if (back.toDouble()==0.0) 0 else it.deductionNumber))
        }
        params.put("data",Gson().toJson(orderList))
        params.put("mark",mark)
        // Logs every field, including the serialized goods list.
        Log.d(TAG,"提交订单参数--->$params")
       postHttp("https://api.recycle.example/api/orders/sadd",params,SubmitOrderBean::class.java)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe({bean->
               submitOrderResult.value=bean
           },customError)
    }

    /**
     * Sends the same order fields as postOrder. money goes to the user info request as
     * order_money.
     */
    fun zipGet(
        money:String,
        time_visit:String,
        time_visit_end:String ,
        addr_id:Int,
        is_now:Int ,
        type:Int ,
        goods:List<GoodsData>,
        mark:String ){
        val params=HttpParams()
        params.put("order_money",money)
     val user= getHttp<UserInfoBean>("https://api.recycle.example/api/user/info",params,UserInfoBean::class.java)
         val params2=HttpParams()
        params2.put("time_visit",time_visit)
        params2.put("time_visit_end",time_visit_end)
        params2.put("addr_id",addr_id)
        params2.put("is_now",is_now)
        params2.put("type",type)
        val orderList=ArrayList<ShopSumitOrderViewModel.OrderData>()
        goods.forEach {
            val back=it.price_back ?: "0.0"
            orderList.add(OrderData(it.id,it.goodsCount,if (back.toDouble()==0.0) 0 else it.deductionNumber))
        }
        params2.put("data",Gson().toJson(orderList))
        params2.put("mark",mark)
     val orderV2= postHttp<SubmitOrderBean>("https://api.recycle.example/api/orders/sadd",params2,SubmitOrderBean::class.java)
         // Combines both responses, copying the usable coin total into the order's user
         Observable.zip(user,orderV2, BiFunction<UserInfoBean, SubmitOrderBean, SubmitOrderBean> { userinfo, order ->
             if (userinfo.code!=0||order.code!=0) throw IllegalAccessException("接口请求错误")
             else{
                 // Changes the order bean in place, so the published order carries the user's
                 // usable coin total.
                 order.data.user.coin= userinfo.data.coinCanUseTotal
             }
             return@BiFunction order
         }
         ).subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({result->
                 submitOrderResult.value=result
             },customError)
    }

    /**
     * Gson writes the fields under the names id, amount and back. back defaults to 0 when no
     * deduction applies.
     */
    data class OrderData(var id:Int,var amount:Int,var back:Int=0)

    /**
     * Calls the same user info endpoint as zipGet but publishes to userInfoBean.
     */
    fun getUserInfo(money:String){
        val param=HttpParams()
        param.put("order_money",money)
      getHttp("https://api.recycle.example/api/user/info",param,UserInfoBean::class.java)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({bean->
              userInfoBean.value=bean
          },customError)
    }

    fun pay(orderId:String,payType: PayType,password:String?=null){
        if (payType==PayType.WECHAT) {
            val param=HttpParams()
            param.put("id",orderId)
            // WeChat takes a separate prepay endpoint with type "APP", not the orders/pay
            // endpoint.
            param.put("type","APP")
            Log.d(TAG,"微信预支付参数---->"+param)
            postHttp("https://api.recycle.example/api/wx/mpay",param,WechatPayInfoBean::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
            wechaptPayResult.value = bean
                 },customError)
        }
        else{
            val params=HttpParams()
            params.put("id",orderId)
            // ALI sends "alipay"; any other value reaching this branch sends "balance".
            val type=when(payType){
                PayType.ALI->"alipay"
                PayType.WECHAT->"wxpay"
                else ->"balance"
            }
            params.put("paytype",type)
            Log.d(TAG,"pay---------->$params")
            // TextUtils.isEmpty treats null as empty, so upwd2 is sent only when a non-empty
            // password is given.
            if (!TextUtils.isEmpty(password)) params.put("upwd2",password)
            postHttp("https://api.recycle.example/api/orders/pay",params,PayResultBean::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                   payRecult.value=bean
                },customError)
        }
    }

    fun postPayResult(resultStr:String,payType: PayType){
        val paramsSet=HttpParams()
        // Any pay type other than ALI is labelled "wx".
        val payTypeStr=if (payType==PayType.ALI) "ali" else "wx"
        paramsSet.put("type",payTypeStr)
        paramsSet.put("data",resultStr)
        Log.d(TAG,"postPayResult----"+paramsSet)
        postHttp("https://api.recycle.example/api/orders/paydone", paramsSet, OperationBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                payResultBean.value = bean
            },customError)
    }
}
