package uni.hyRecovery.event

/**
 * Posted when an order is placed or changes status; statusCode is the status it now has.
 */
data class OrderStatusEvent(val statusCode: Int)
