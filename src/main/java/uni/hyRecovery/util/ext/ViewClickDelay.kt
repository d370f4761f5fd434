/*
 * Global throttle state shared by clickDelay and doSomeDelay across all views.
 */
package uni.hyRecovery.util.ext

/**
 * 頁面※對話框點擊避免短時間內連點兩次 執行兩次
 */
object ViewClickDelay {
    var lastClickTime: Long = 0
    var hash: Int = 0
    var SPACE_TIME: Long = 800
}
