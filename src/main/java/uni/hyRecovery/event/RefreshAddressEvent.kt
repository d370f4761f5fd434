package uni.hyRecovery.event

/**
 * Posted after an address is added, edited or deleted, so the address lists reload.
 */
class RefreshAddressEvent
