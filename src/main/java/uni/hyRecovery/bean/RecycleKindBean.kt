package uni.hyRecovery.bean

/**
 * Recycle or shop categories. isSelected and chooseGoodsCount are kept by the screens, not sent by
 * the server; id -1 marks the "more" tile.
 */
data class RecycleKindBean(
    val code: Int?,
    val msg: String,
    val data: List<DataDTO>
) {
    data class DataDTO(
        val id: Int,
        val name: String,
        val img: String,
        var isSelected: Boolean = false,
        var chooseGoodsCount: Int = 0
    )
}
