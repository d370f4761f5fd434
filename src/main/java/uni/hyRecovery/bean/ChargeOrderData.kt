package uni.hyRecovery.bean

/**
 * A recharge order: its id and the amount to pay.
 */
data class ChargeOrderData(
    val id: Int,
    val coin_charge: String
)
