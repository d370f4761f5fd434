package uni.hyRecovery.bean

/**
 * Reply of creating a recharge order.
 */
data class ChargeOrderBean(
    val code: Int,
    val msg: String,
    val data: ChargeOrderData
)
