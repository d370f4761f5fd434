/*
 * Shows the online customer-service page. initView reads the kf_url entry from
 * MyApplication.systemSettingMap, and only if it is non-empty does initWeb configure the WebView
 * and load it; otherwise the page stays blank.
 */
package uni.hyRecovery.activity

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlinx.android.synthetic.main.activity_webview.*

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication

class WebviewActivity : BaseActivity() {
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar_kefu.setTitle("在线客服")
        val url = MyApplication.systemSettingMap.get("kf_url")
        if (!url.isNullOrEmpty()) {
            initWeb(url)
        }
    }

    fun initWeb(url: String) {
        webView.webViewClient = object : WebViewClient() {
            // Every link is loaded in this same WebView, and returning true tells WebView the
            // navigation was handled here.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                webView.loadUrl(url!!)
                return true
            }
        }

        val webSettings = webView.settings
        // Mixed content mode exists only from Lollipop on, so older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置混合内容模式
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.blockNetworkImage = false
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.allowFileAccess = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Automatic image loading is turned on only from KitKat on.
        webSettings.loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        webSettings.defaultTextEncodingName = "utf-8"
        webView.loadUrl(url)
    }

    override fun getLayout(): Int {
        return R.layout.activity_webview
    }
}
