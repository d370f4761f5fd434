package uni.hyRecovery.event

/**
 * Posted by the shared error consumer; a missing message becomes "".
 */
class ThrowabaleEvent(message: String?) {
    val msg: String = message ?: ""
}
