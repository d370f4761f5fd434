package uni.hyRecovery.bean

/**
 * Alipay authorisation string, passed on to the Alipay SDK.
 */
data class AliLoginBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val query: String
    )
}
