/*
 * Immutable holder pairing an integer code and message with a WechatInfoData payload.
 */
package uni.hyRecovery.bean

data class WechatPayInfoBean (
    val code:Int,
    val msg:String,
    val data:WechatInfoData
)
