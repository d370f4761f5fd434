/*
 * Turns an HTML string into styled text on the IO dispatcher and delivers it to the callback on
 * the main dispatcher. Embedded images are fetched synchronously through Glide inside the image
 * getter, so parsing must stay off the main thread. Each image is centred against the screen
 * width.
 */
package uni.hyRecovery.util.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 非同步載入HTML，結果在主線程回調
 */
fun String?.fromHtmls(mContext: Context, function: (CharSequence) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        // Null or empty input skips parsing and passes an empty string to the callback.
        if (TextUtils.isEmpty(this@fromHtmls)) {
            GlobalScope.launch(Dispatchers.Main) {
                function("")
            }
            return@launch
        }
        val charSequence: Spanned =
            Html.fromHtml(this@fromHtmls ?: "", object : Html.ImageGetter {
                override fun getDrawable(source: String?): Drawable? {
                    var drawable: Drawable? = null
                    try {
                        Log.d("fromHtmls", "加载图片drawable，source===$source")
                        // Blocks until Glide finishes; on failure the exception is printed and a
                        // null drawable is returned.
                        drawable = Glide.with(mContext).load(source).submit().get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    //載入的drawable屏幕居中顯示
                    val metrics = mContext.resources.displayMetrics
                    val ivWidth = metrics.widthPixels
                    if (drawable != null) {
                        // Example: a 1080 px wide screen and a 600 px image give left 240, while
                        // an image at least as wide as the screen starts at 0.
                        val left =
                            if (drawable.intrinsicWidth < ivWidth) (ivWidth - drawable.intrinsicWidth) / 2 else 0
                        drawable.setBounds(
                            left,
                            0,
                            left + drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                    }


                    //返回一個drawable對象
                    return drawable
                }
            }, null)
        GlobalScope.launch(Dispatchers.Main) {
            function(charSequence)
        }
    }
}
