package uni.hyRecovery.bean

/**
 * The user's payment code; the barcode image is requested with data.code.
 */
data class PayCodeBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val code: String
    )
}
