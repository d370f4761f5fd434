package uni.hyRecovery.util.pay

/**
 * Results of PayUtil, delivered on the main thread through PayListenerUtils.
 */
interface PayResultListener {
    /**
     * result: for a payment, the SDK's result text, which the caller posts to orders/paydone;
     * for an account authorisation, the auth code.
     */
    fun onPaySuccess(result: String)
    fun onPayError()
    fun onPayCancel()
}
