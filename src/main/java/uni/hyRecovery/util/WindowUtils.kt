/*
 * Creates CustomPopupWindow instances placed at the screen's center or bottom. It also shows a
 * success dialog built on the centered window, with the content text set after showing. Tapping
 * the dialog's icon dismisses it.
 */
package uni.hyRecovery.util

import android.app.Activity
import android.content.Context
import android.view.Gravity

import uni.hyRecovery.R
import uni.hyRecovery.view.CustomPopupWindow

fun showSuccessWindow(activity: Activity, content: String, isFinish: Boolean = true) {
    val windowUtil = getCenterBasePopupwindow(
        activity,
        R.layout.layout_comments_success_window
    )

    windowUtil.showPopupWindow()

    windowUtil.setText(R.id.tvContent, content)

    windowUtil.setChildClick(R.id.ivSuccess) {
        windowUtil.dismiss()
        // With the default isFinish true, the calling activity is also finished; with false, only
        // the window closes.
        if (isFinish)
            activity.finish()
    }
}

/**
 * 将布局当做一个窗体展示在中间
 * 之后使用showPopupWindow（）； 显示
 *
 * @return
 */
fun getCenterBasePopupwindow(context: Context, layoutId: Int): CustomPopupWindow {
    val window = CustomPopupWindow(context, layoutId)
    // The window is returned unshown, so the caller must call showPopupWindow.
    window.setPopupGravity(Gravity.CENTER)
    return window
}

fun getBottomBasePopupwindow(context: Context, layoutId: Int): CustomPopupWindow {
    val window = CustomPopupWindow(context, layoutId)
    window.setPopupGravity(Gravity.BOTTOM)
    return window
}
