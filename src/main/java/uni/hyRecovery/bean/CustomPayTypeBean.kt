package uni.hyRecovery.bean

/**
 * One VIP payment method. payIcon is a drawable resource id; isSelected reads the same flag as
 * selected.
 */
data class CustomPayTypeBean(
    var selected: Boolean,
    val payName: String,
    val payType: String,
    val payIcon: Int
) {
    val isSelected: Boolean
        get() = selected
}
