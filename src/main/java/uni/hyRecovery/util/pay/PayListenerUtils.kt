/*
 * Keeps one process-wide list of PayResultListeners and passes each payment result to every one of
 * them.
 */
package uni.hyRecovery.util.pay

/**
 * Screens add themselves while they are open; every result goes to all of them.
 */
class PayListenerUtils private constructor() {
    private val listeners = ArrayList<PayResultListener>()

    fun addListener(listener: PayResultListener) {
        // Adding a listener that is already registered is ignored, so it hears each result only
        // once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: PayResultListener) {
        listeners.remove(listener)
    }

    /**
     * Iterating a copy lets a listener remove itself inside its own callback.
     */
    fun paySuccess(result: String) = ArrayList(listeners).forEach { it.onPaySuccess(result) }

    fun payError() = ArrayList(listeners).forEach { it.onPayError() }

    fun payCancel() = ArrayList(listeners).forEach { it.onPayCancel() }

    companion object {
        private val instance = PayListenerUtils()

        fun getInstance(): PayListenerUtils = instance
    }
}
