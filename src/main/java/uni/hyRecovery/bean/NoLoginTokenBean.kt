package uni.hyRecovery.bean

/**
 * Guest token and vid handed out before any login.
 */
data class NoLoginTokenBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val token: String,
        val vid: String
    )
}
