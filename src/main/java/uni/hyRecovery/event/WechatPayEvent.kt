/*
 * Wraps one integer pay code, which toString prints under the errorCode label.
 */
package uni.hyRecovery.event

/**
 * 描述	      微信支付  结果回调
 */
data class WechatPayEvent(val payCode:Int){
    override fun toString(): String {
        return "errorCode---$payCode--"
    }
}
