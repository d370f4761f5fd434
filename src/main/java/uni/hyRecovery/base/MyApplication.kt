package uni.hyRecovery.base

import android.app.Application
import com.lzy.okgo.OkGo
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.OkHttpClient
import uni.hyRecovery.bean.RecycleKindBean

/**
 * Holds the app-wide state that screens read statically: the WeChat api, the http client,
 * the backend settings and the recycle kinds loaded on the home page.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        OkGo.getInstance().init(this).setOkHttpClient(client)
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true)
        api.registerApp("WECHAT_APP_ID")
    }

    companion object {
        /**
         * The application context for helpers that have none of their own, such as SPUtils.
         */
        lateinit var instance: MyApplication

        lateinit var api: IWXAPI

        /**
         * Built once; OkGo sends every request through it, so OkGo.cancelAll can stop them all.
         */
        val client: OkHttpClient = OkHttpClient.Builder().build()

        /**
         * Settings from index/sys, field to value, filled by MainActivity.
         */
        val systemSettingMap: MutableMap<String, String> = HashMap()

        /**
         * Every recycle kind, in server order, filled by HomeFragment; KindActivity reads it by
         * position.
         */
        val firstKindList = ArrayList<RecycleKindBean.DataDTO>()

        /**
         * Whether station pickup (a map) is available; nothing turns it on yet.
         */
        var has_map = false
    }
}
