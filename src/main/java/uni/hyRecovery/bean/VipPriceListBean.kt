package uni.hyRecovery.bean

/**
 * One VIP price option; isSelected reads the same flag as selected.
 */
data class VipPriceListBean(
    val price: String,
    val time: String,
    var selected: Boolean
) {
    val isSelected: Boolean
        get() = selected
}
