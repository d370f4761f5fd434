/*
 * Immutable user record: openid, nickname, integer sex, province, city, country, headimgurl,
 * privilege strings and unionid.
 */
package uni.hyRecovery.bean

data class WechatUserInfoBean (
    val openid:String,
    val nickname:String,
    val sex:Int,
    val province:String,
    val city:String,
    val country:String,
    val headimgurl:String,
    val privilege:List<String>,
    val unionid:String
)
