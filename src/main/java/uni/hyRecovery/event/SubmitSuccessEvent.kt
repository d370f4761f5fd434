package uni.hyRecovery.event

/**
 * Posted after an order is submitted; index is the bottom navigation position to show.
 */
data class SubmitSuccessEvent(val index: Int)
