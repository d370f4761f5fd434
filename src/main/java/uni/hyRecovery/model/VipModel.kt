/*
 * Posts the VIP membership requests through postHttp: one fetches the level prices and the other
 * pays for an upgrade. Each returns an Observable of the parsed bean for the caller.
 */
package uni.hyRecovery.model

import android.content.Context
import com.lzy.okgo.model.HttpParams
import io.reactivex.Observable
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.VipPriceBean
import uni.hyRecovery.http.postHttp

object VipModel {
    //获取VIP会员级别费用
    fun getVipLevel(context: Context): Observable<VipPriceBean> {
        val params = HttpParams()
        // rt is always sent as 1, and the method takes no other input.
        params.put("rt", 1)
        return postHttp(context, "https://api.app.example/api/sys/levels", params, VipPriceBean::class.java)
    }

    //支付VIP费用
    fun payVip(
        context: Context,
        month: Int,
        paytype: String,
        upwd: String
    ): Observable<OperationBean> {
        val params = HttpParams()
        params.put("month", month)
        params.put("paytype", paytype)
        params.put("upwd", upwd)
        return postHttp(context, "https://api.app.example/api/user/upgrade", params, OperationBean::class.java)
    }
}
