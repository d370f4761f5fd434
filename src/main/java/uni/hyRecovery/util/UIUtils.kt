/*
 * Helpers to toggle a password field between masked and visible text, and to convert dp to pixels.
 */
package uni.hyRecovery.util

import android.content.Context
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView

import uni.hyRecovery.R

/**
 *  封装 显示或隐藏密码
 * @param isShowPwd true 显示密码
 * @param editText 操作的EditText
 * return 返回取反的值
 */
fun showOrHidePassword(isShowPwd: Boolean, editText: EditText, imageView: ImageView): Boolean =
    if (isShowPwd) {
        // isShowPwd is the current state, so true switches to masked text with the eye_open icon
        // and returns false as the new state.
        imageView.setImageResource(R.mipmap.eye_open)
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
        false
    } else {
        imageView.setImageResource(R.mipmap.eye_close)
        editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        true
    }.apply {
        // apply runs after either branch and passes the boolean result through unchanged.
        editText.postInvalidate()
        editText.text?.apply {
            // Puts the cursor after the last character once the transformation has changed.
            Selection.setSelection(this, length)
        }
    }

fun dipTopx(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Uses the same rounding as View.dip2px, but takes a Context so no view is needed.
    return (dpValue * scale + 0.5f).toInt()
}
