/*
 * Posts the withdrawal-related requests (real-name check, bank card setup, listing withdrawal
 * account types, withdrawing coins, unbinding) through postHttp. Each returns the parsed bean as
 * an Observable for the caller to subscribe to. Every call that changes data returns
 * OperationBean, and getTiXianType is the only one that sends no parameters.
 */
package uni.hyRecovery.model

import android.content.Context
import com.lzy.okgo.model.HttpParams
import io.reactivex.Observable
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.TiXianTypeBean
import uni.hyRecovery.http.postHttp

//提现模块相关数据和方法
object TiXianModel {
    //实名认证
    fun doRealName(context: Context, fullName: String, idcard: String): Observable<OperationBean> {
        val params = HttpParams();
        params.put("fullname", fullName)
        params.put("idcard", idcard)
        return postHttp(context, "https://api.app.example/api/user/certification", params, OperationBean::class.java)
    }

    //设置银行卡信息
    fun setBankCard(
        context: Context,
        fullName: String,
        bank: String,
        bankCard: String
    ): Observable<OperationBean> {
        val params = HttpParams();
        // The name goes under the same "fullname" key that doRealName uses.
        params.put("fullname", fullName)
        params.put("bank", bank)
        params.put("bankcard", bankCard)
        return postHttp(context, "https://api.app.example/api/user/setbank", params, OperationBean::class.java)
    }

    //获取可提现的账户类型
    fun getTiXianType(context: Context): Observable<TiXianTypeBean> {
        return postHttp(context, "https://api.app.example/api/user/banks", null, TiXianTypeBean::class.java)
    }

    //提现,提交申请
    fun withDraw(context: Context, coin: Float, type: String): Observable<OperationBean> {
        val params = HttpParams();
        params.put("coin", coin)
        // type is a plain string that withDraw and unBind both send under the key "type".
        params.put("type", type)
        return postHttp(context, "https://api.app.example/api/coin/withdraw", params, OperationBean::class.java)
    }

    //解绑
    fun unBind(context: Context, type: String): Observable<OperationBean> {
        val params = HttpParams()
        params.put("type", type)
        return postHttp(context, "https://api.app.example/api/user/delbank", params, OperationBean::class.java)
    }


}
