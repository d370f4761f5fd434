/*
 * Shows a centered popup asking the user to accept two agreements, with each agreement title in
 * the text turned into a tappable link that opens PolicyActivity. The constructor builds and sizes
 * the popup, then initView looks up its views and sets the linked text, so the button fields are
 * filled by the time setLeftBt and setRifhtBt run. Both setters return the dialog for chaining,
 * and showDialog displays it.
 */
package uni.hyRecovery.activity.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.qmuiteam.qmui.span.QMUITouchableSpan
import uni.hyRecovery.R
import uni.hyRecovery.activity.PolicyActivity
import uni.hyRecovery.util.ext.doSomeDelay
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.view.CustomPopupWindow

class TipsDialog(var context: Context){
    val TAG = "TipsDialog"

    var btn_neg: Button? = null
    var btn_pos: Button? = null
    var privacy_tv: TextView? = null


    var dialog:CustomPopupWindow? = null
    init {
        dialog = getCenterBasePopupwindow(context,R.layout.dialog_tips).apply {
            // Size comes from the screen: on a 1080 by 2340 pixel display the popup is 972 pixels
            // wide and 702 pixels high.
            setWidth((this.context.resources.displayMetrics.widthPixels * 0.9f).toInt())
            setHeight((this.context.resources.displayMetrics.heightPixels * 0.3f).toInt())
            // Touches outside the popup do not close it, so it closes only through the two
            // buttons' handlers.
            setOutSideDismiss(false)
        }
        initView()
    }

    fun initView() {
        privacy_tv = dialog?.findViewById<TextView>(R.id.privacy_tv)
        btn_neg = dialog?.findViewById<Button>(R.id.btn_neg)
        btn_pos = dialog?.findViewById<Button>(R.id.btn_pos)

        var str = "我们依据相关法律制定了《服务协议》和 《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款，方便您了解自己的权力。"
        // generateSp is given the TextView because each touchable span is built against it.
        privacy_tv?.text = generateSp(privacy_tv!!,str)

    }


    /**
     * Scans the text for every occurrence of each of the two bracketed titles and attaches a
     * touchable span to each. It returns the text with those spans set, and a title that does not
     * appear gets no span.
     */
    private fun generateSp(tv: TextView, text: String): SpannableString {
        val spannableString = SpannableString(text)

        var start = 0
        var firstStart = text.indexOf("《服务协议》",start)
        while (firstStart > -1){
            // The four skin attributes give the span's text and background colors in the normal
            // and pressed states.
            val spaClick1: ClickableSpan = object : QMUITouchableSpan(tv,
                R.attr.app_skin_span_normal_text_color,
                R.attr.app_skin_span_pressed_text_color,
                R.attr.app_skin_span_normal_bg_color,
                R.attr.app_skin_span_pressed_bg_color) {

                override fun onSpanClick(widget: View) {
                    // doSomeDelay wraps the launch of PolicyActivity, which receives the page
                    // title and its address.
                    widget.doSomeDelay {
                        PolicyActivity.startActivitys(context,"服务协议","https://api.app.example/tos.html")
                    }
                }
            }
            spannableString.setSpan(spaClick1, firstStart, firstStart + "《服务协议》".length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Moving start past the match keeps indexOf from finding the same occurrence again.
            // The loop ends when indexOf returns -1.
            start = firstStart + "《服务协议》".length
            firstStart = text.indexOf("《服务协议》",start)
        }

        // The second title is searched from the beginning again, whatever position the first loop
        // stopped at.
        var secondStart = text.indexOf("《隐私政策》",0)
        while (secondStart > -1){

            val spaClick2: ClickableSpan = object : QMUITouchableSpan(tv,
                R.attr.app_skin_span_normal_text_color,
                R.attr.app_skin_span_pressed_text_color,
                R.attr.app_skin_span_normal_bg_color,
                R.attr.app_skin_span_pressed_bg_color) {

                override fun onSpanClick(widget: View) {
                    widget.doSomeDelay {
                        PolicyActivity.startActivitys(context,"隐私政策","https://api.app.example/private.html")
                    }
                }
            }
            spannableString.setSpan(spaClick2, secondStart, secondStart + "《隐私政策》".length,
                Spanned.SPAN_INTERMEDIATE)
            start =  secondStart + "《隐私政策》".length
            secondStart = text.indexOf("《隐私政策》",start)

        }
        return spannableString
    }


    fun setLeftBt(function: View.OnClickListener): TipsDialog {
        // The caller's listener runs first and the popup is dismissed afterwards, so every tap on
        // this button closes the dialog.
        btn_neg!!.setOnClickListener {
            function.onClick(it)
            dialog?.dismiss()
        }
        return this
    }

    /**
     * Same wrapping as setLeftBt, applied to the positive button.
     */
    fun setRifhtBt(function: View.OnClickListener): TipsDialog {
        btn_pos!!.setOnClickListener {
            function.onClick(it)
            dialog?.dismiss()
        }
        return this
    }



    fun showDialog(){
        dialog?.showPopupWindow()
    }

}
