package uni.hyRecovery.bean

/**
 * Goods of one recycle category. Each sku entry is [minimum quantity, maximum quantity, unit
 * price].
 */
data class GoodsDetailBean(
    val code: Int,
    val msg: String,
    val data: List<DataDTO>
) {
    data class DataDTO(
        val id: String,
        val title: String,
        val require: String,
        val wei: String,
        val img: String,
        val priceMin: String,
        val priceMax: String,
        val sku: List<List<Double>>
    )
}
