/*
 * Wraps the home screen's requests as RxJava Observables for the caller to subscribe to. Each
 * method builds its request and passes it to the shared getHttp or postHttp helper, which parses
 * the response into the bean class given.
 */
package uni.hyRecovery.model

import android.content.Context
import com.lzy.okgo.model.HttpParams
import io.reactivex.Observable
import uni.hyRecovery.bean.BannerBean
import uni.hyRecovery.bean.NewsBean
import uni.hyRecovery.bean.RecycleKindBean
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.http.postHttp

object MainModel {
    fun getHomeBanner(context: Context, id: Int): Observable<BannerBean> {
        val params = HttpParams()
        // Only this method goes through getHttp and sends a parameter; the other two call postHttp
        // with null params.
        params.put("id", id)
        return getHttp(context, "https://api.app.example/api/index/ads", params, BannerBean::class.java)
    }

    fun getRecycleKind(context: Context): Observable<RecycleKindBean> {
        return postHttp(context, "https://api.app.example/api/cat/recycle", null, RecycleKindBean::class.java)
    }

    fun getNews(context: Context): Observable<NewsBean> {
        return postHttp(context, "https://api.app.example/api/index/news", null, NewsBean::class.java)
    }
}
