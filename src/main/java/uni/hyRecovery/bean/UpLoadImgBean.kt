package uni.hyRecovery.bean

/**
 * Upload reply; data.url is where the stored file can be fetched.
 */
data class UpLoadImgBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val url: String
    )
}
