package uni.hyRecovery.bean

/**
 * Ledger filter types; the screen adds its own "all" entry with an empty type.
 */
data class PayTypeBean(
    val code: Int,
    val msg: String,
    val data: List<DataDTO>
) {
    data class DataDTO(
        var name: String = "",
        var type: String = ""
    )
}
