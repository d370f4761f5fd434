package uni.hyRecovery.bean

/**
 * One withdrawal row. img is a drawable resource id; isSelected reads the same flag as selected.
 */
data class WithDrawBean(
    val name: String,
    val img: Int,
    val isAdd: Boolean,
    var selected: Boolean,
    val account: String?
) {
    val isSelected: Boolean
        get() = selected
}
