/*
 * Builds the order-flow requests (goods detail, order list, cancel, confirm, create, review, fetch
 * review) as OkGo HttpParams and posts each through postHttp, which returns an Observable of the
 * parsed bean. Nothing here subscribes or keeps state, so the caller chooses threads and
 * subscribes. Every call that changes an order decodes into OperationBean, so callers check all
 * their results the same way.
 */
package uni.hyRecovery.model

import android.content.Context
import android.util.Log
import com.lzy.okgo.model.HttpParams
import io.reactivex.Observable
import uni.hyRecovery.bean.CommentsBean
import uni.hyRecovery.bean.GoodsDetailBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.http.postHttp

object OrderModel {
    fun getGoodsDetail(context: Context, fid: String): Observable<GoodsDetailBean> {
        val params = HttpParams()
        params.put("fid", fid)
        return postHttp(context, "https://api.app.example/api/product/recycle", params, GoodsDetailBean::class.java)
    }

    //获取订单列表
    fun getOrderStatus(context: Context, page: Int, status: Int): Observable<OrderStatusBean> {
        val params = HttpParams()
        params.put("page", page)
        // Status 1 widens the filter to the comma-joined string "1,2". Any other value, for
        // example 3, is sent as the single number 3.
        if (status == 1) {
            //status为1时同时查询1,2两个状态
            params.put("status", "1,2")
        } else {
            params.put("status", status)
        }
        Log.d("TAG", "getOrderStatus-----" + params)
        // The page is passed through unchecked; together with status it selects one page of the
        // filtered list.
        return postHttp(context, "https://api.app.example/api/orders/recycle", params, OrderStatusBean::class.java)
    }

    //取消订单
    fun cancelOrder(context: Context, id: Int): Observable<OperationBean> {
        // cancelOrder and userConfirmOrder send the same single id parameter and differ only in
        // endpoint.
        val params = HttpParams()
        params.put("id", id)
        return postHttp(context, "https://api.app.example/api/orders/cancel_recycle", params, OperationBean::class.java)
    }

    //用户确认订单
    fun userConfirmOrder(context: Context, id: Int): Observable<OperationBean> {
        val params = HttpParams()
        params.put("id", id)
        return postHttp(context, "https://api.app.example/api/orders/user_confirm", params, OperationBean::class.java)
    }

    //加入订单
    fun addOrder(
        context: Context,
        time_visit: String,
        time_visit_end: String,
        addr_id: Int,
        data: String,
        mark: String,
        is_now: Int
    ): Observable<OperationBean> {
        // Every argument is put unconditionally, so empty strings are still sent here, unlike in
        // orderComments.
        val params = HttpParams()
        params.put("time_visit", time_visit)
        params.put("time_visit_end", time_visit_end)
        params.put("addr_id", addr_id)
        params.put("data", data)
        params.put("mark", mark)
        params.put("is_now", is_now)
        return postHttp(context, "https://api.app.example/api/orders/add", params, OperationBean::class.java)
    }

    //订单评论
    fun orderComments(
        context: Context,
        id: Int,
        score: Int,
        score_time: Int,
        score_num: Int,
        score_face: Int,
        message: String,
        imgs: String
    ): Observable<OperationBean> {
        val params = HttpParams()
        params.put("id", id)
        params.put("score", score)
        params.put("score_time", score_time)
        params.put("score_num", score_num)
        params.put("score_face", score_face)
        // message and imgs are optional: an empty string leaves the key out of the request instead
        // of sending an empty value, while the four scores are always sent.
        if (message.isNotEmpty()) {
            params.put("message", message)
        }
        if (imgs.isNotEmpty()) {
            params.put("imgs", imgs)
        }
        return postHttp(context, "https://api.app.example/api/orders/appraise", params, OperationBean::class.java)
    }

    //获取订单评论
    fun getOrderComments(context: Context, id: Int): Observable<CommentsBean> {
        val params = HttpParams()
        params.put("id", id)
        return postHttp(context, "https://api.app.example/api/orders/get_appraise", params, CommentsBean::class.java)
    }
}
