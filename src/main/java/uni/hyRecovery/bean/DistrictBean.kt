package uni.hyRecovery.bean

/**
 * Communities of one area; data may be null when there are none.
 */
data class DistrictBean(
    val code: Int,
    val msg: String,
    val data: List<DataDTO>?
) {
    data class DataDTO(
        val id: Int,
        val name: String
    )
}
