package uni.hyRecovery.bean

/**
 * Home page banners; each entry is shown by its image.
 */
data class BannerBean(
    val code: Int,
    val msg: String,
    val data: List<DataDTO>
) {
    data class DataDTO(
        val img: String
    )
}
