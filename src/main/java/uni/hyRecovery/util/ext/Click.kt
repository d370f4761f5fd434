/*
 * Suppresses rapid repeat actions on views through one global record in ViewClickDelay, which
 * holds the last acting view's hash code and time. A different view always runs at once, while the
 * same view must wait more than SPACE_TIME milliseconds.
 */
package uni.hyRecovery.util.ext

import android.view.View
import uni.hyRecovery.util.ext.ViewClickDelay.SPACE_TIME
import uni.hyRecovery.util.ext.ViewClickDelay.hash
import uni.hyRecovery.util.ext.ViewClickDelay.lastClickTime

/**
 * 頁面※對話框點擊避免短時間內連點兩次 執行兩次
 */
fun View.clickDelay(clickAction: () -> Unit) {
    this.setOnClickListener {
        if (this.hashCode() != hash) {
            hash = this.hashCode()
            lastClickTime = System.currentTimeMillis()
            clickAction()
        } else {
            // With SPACE_TIME at 800, a repeat after 500 ms is dropped without resetting the time,
            // while one after 900 ms runs and restarts the wait.
            if (System.currentTimeMillis() - lastClickTime > SPACE_TIME) {
                lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }
}

/**
 * 直接執行任務，短時間內對同一個View重複調用只執行一次
 */
fun View.doSomeDelay(clickAction: () -> Unit) {
    if (this.hashCode() != hash) {
        hash = this.hashCode()
        lastClickTime = System.currentTimeMillis()
        clickAction()
    } else {
        if (System.currentTimeMillis() - lastClickTime > SPACE_TIME) {
            lastClickTime = System.currentTimeMillis()
            clickAction()
        }
    }
}
