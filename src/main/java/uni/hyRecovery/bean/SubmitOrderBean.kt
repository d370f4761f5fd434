package uni.hyRecovery.bean

/**
 * One row of a recycle order's data list: goods id and its chosen sku.
 */
data class SubmitOrderBean(
    var id: Int = 0,
    var sku: List<Double> = emptyList()
)
