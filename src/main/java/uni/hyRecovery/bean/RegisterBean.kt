package uni.hyRecovery.bean

/**
 * Same shape as LoginBean: a successful registration also hands back the user's token.
 */
data class RegisterBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val token: String
    )
}
