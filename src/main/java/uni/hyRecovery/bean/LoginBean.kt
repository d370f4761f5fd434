package uni.hyRecovery.bean

/**
 * Login reply; data.token becomes the TOKEN header of later requests.
 */
data class LoginBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val token: String
    )
}
