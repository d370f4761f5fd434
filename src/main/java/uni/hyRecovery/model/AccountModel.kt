/*
 * Builds the requests for account earnings: one fetches the list of earning types, the other one
 * page of earning details filtered by type and month. Both return the typed Observable from
 * postHttp and leave subscribing and threading to the caller.
 */
package uni.hyRecovery.model

import android.content.Context

import com.lzy.okgo.model.HttpParams

import io.reactivex.Observable

import uni.hyRecovery.bean.AccountDetailBean
import uni.hyRecovery.bean.PayTypeBean
import uni.hyRecovery.http.postHttp

/**
 * 账户信息model
 *
 */
object AccountModel {

    /**获取分类标记列表
     *
     */
    fun getPayType(context: Context): Observable<PayTypeBean> {
        return postHttp(
            context,
            "https://api.recovery.example/api/coin/types",
            null,
            PayTypeBean::class.java
        )
    }

    /**分页获取收益明细
     *
     * @param page  分页数（页号）
     * @param type  收益类型
     * @param month 月份
     */
    fun getAccountDetail(
        context: Context,
        page: Int,
        type: String,
        month: String
    ): Observable<AccountDetailBean> {
        // Page, type and month are sent on every call, and type and month pass through as given
        // even when empty.
        val params = HttpParams()
        params.put("page", page)
        params.put("type", type)
        params.put("month", month)
        return postHttp(
            context,
            "https://api.recovery.example/api/coin/lists",
            params,
            AccountDetailBean::class.java
        )
    }
}
