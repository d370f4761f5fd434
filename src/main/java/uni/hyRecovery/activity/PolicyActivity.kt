/*
 * Shows a web page under a title bar, with both the title and the address taken from the intent
 * extras "title" and "url". The WebView has JavaScript enabled, zoom turned on, and wide-viewport,
 * single-column, overview-mode layout so pages fit the screen width. Its client loads every link
 * the user follows inside the same WebView.
 */
package uni.hyRecovery.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import kotlinx.android.synthetic.main.activity_policy.*
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity

class PolicyActivity : BaseActivity() {
    private var pageTitle = ""
    var url = ""
    var webUrl="https://api.recycler.example/tos.html"
    override fun initData() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_policy
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string instead of null.
        pageTitle = intent.getStringExtra("title")?:""
        url = intent.getStringExtra("url") ?: ""
        policy_title.setTitle(pageTitle)
        policy_web.settings.javaScriptEnabled = true
        policy_web.settings.setSupportZoom(true)
        policy_web.settings.builtInZoomControls = true
        policy_web.settings.useWideViewPort = true
        policy_web.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        policy_web.settings.loadWithOverviewMode = true
        policy_web.webViewClient = object : QMUIWebViewClient(false, false) {
            // Loading the link here and returning true keeps navigation inside this WebView rather
            // than passing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url ?: "")
                return true
            }
        }
        policy_web.loadUrl(url)
    }

    /**
     * startActivitys puts the extras under the same keys that initView reads, so the two must stay
     * in step.
     */
    companion object {
        /**
         * @param context Context
         * @param title String
         * @param url String
         */
        fun startActivitys(context: Context, title: String,url:String) {
            val intent = Intent(context, PolicyActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
