package uni.hyRecovery.bean

/**
 * A news article; data.url is the page the WebView loads.
 */
data class ArtDetailBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val url: String
    )
}
