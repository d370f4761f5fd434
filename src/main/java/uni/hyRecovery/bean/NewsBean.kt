package uni.hyRecovery.bean

/**
 * News list. code is nullable because the list screen tests it for null.
 */
data class NewsBean(
    val code: Int?,
    val msg: String,
    val data: List<DataDTO>
) {
    data class DataDTO(
        val id: Int,
        val img: String,
        val title: String,
        val intro: String,
        val date: String
    )
}
