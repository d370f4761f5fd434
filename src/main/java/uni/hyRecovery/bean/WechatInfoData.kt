package uni.hyRecovery.bean

import com.google.gson.annotations.SerializedName

/**
 * The fields of a WeChat pay request. package is a Kotlin keyword, so that key is read into
 * packageValue.
 */
data class WechatInfoData(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    @SerializedName("package")
    val packageValue: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
