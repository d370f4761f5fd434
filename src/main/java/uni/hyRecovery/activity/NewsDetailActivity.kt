/*
 * Shows one news article in a WebView. initView reads artId from the intent and configures the
 * WebView, and initData requests the article by that id and loads the URL it returns. The request
 * runs on the IO scheduler and its result is handled on the main thread, where the page is loaded.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings

import com.lzy.okgo.model.HttpParams

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_news_detail.*

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.ArtDetailBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.utilcode.util.SPUtils

class NewsDetailActivity: BaseActivity() {
    /**
     * Set from the "artId" extra in initView, 0 when the extra is absent, and sent as the "id"
     * parameter in initData.
     */
    var artId = 0
    val TAG = "NewsDetailActivity"
    override fun initData() {
        val params = HttpParams()
        params.put("id", artId)
        showLoading()
        getHttp("https://api.newsapp.example/api/index/art",params,ArtDetailBean::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    dismissLoading()
                    // Only code 0 loads a page; any other code just dismisses the loading
                    // indicator.
                    if (it.code == 0) {
                        val token = SPUtils.getInstance("user_data").getString("TOKEN")
                        // The token stored under "TOKEN" in the "user_data" preferences is
                        // appended only when the URL already has a query string, e.g. "page?x=1"
                        // becomes "page?x=1&token=…", while "page" loads unchanged.
                        val url = if (it.data.url.indexOf("?") != -1) it.data.url+"&token=${token}" else it.data.url
                        Log.d(TAG,"请求资讯链接---bean.data.url---${it.data.url}")
                        news_web.loadUrl(url)
                    }
                },customError)
    }

    override fun getLayout(): Int {
        return R.layout.activity_news_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        news_title_item.setTitle("资讯详情")
        artId = intent.getIntExtra("artId",0)
        initWeb()
    }

    fun initWeb() {
        //WebView具体配置如下
        val webSettings = news_web.settings
        webSettings.javaScriptEnabled = true//启用JS
        webSettings.setSupportZoom(true)//支持缩放
        webSettings.builtInZoomControls = true//启用内置缩放装置
        webSettings.useWideViewPort = true //将图片调整到适合webView的大小
        // Single-column layout together with the wide viewport and overview mode fits the page to
        // the screen width.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        webSettings.loadWithOverviewMode = true//设置加载进来的页面自适应手机屏幕

    }

}
