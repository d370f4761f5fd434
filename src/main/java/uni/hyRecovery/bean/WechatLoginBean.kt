package uni.hyRecovery.bean

/**
 * WeChat's reply to an auth code exchange; names follow WeChat's JSON keys.
 */
data class WechatLoginBean(
    val access_token: String,
    val openid: String
)
