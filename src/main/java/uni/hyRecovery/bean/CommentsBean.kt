package uni.hyRecovery.bean

/**
 * An order's rating. imgs is a comma-separated list of image URLs. code is nullable because the
 * caller tests it for null.
 */
data class CommentsBean(
    val code: Int?,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val score: Int,
        val scoreTime: Int,
        val scoreNum: Int,
        val scoreFace: Int,
        val message: String,
        val imgs: String
    )
}
