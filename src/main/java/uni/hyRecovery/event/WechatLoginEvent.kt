/*
 * Holds an error code, a login code and a message, and toString joins all three into one dashed
 * string.
 */
package uni.hyRecovery.event

/**
 * 描述	      微信登录回调
 */
data class WechatLoginEvent(val errorCode:Int,val loginCode:String, val msg:String){
    override fun toString(): String {
        return "errorCode---$errorCode--loginCode--$loginCode---msg--$msg"
    }
}
