/*
 * Carries the order-payment reply that pay() publishes to payRecult.
 */
package uni.hyRecovery.model.shop

data class PayResultBean(val code: Int, val msg: String, val data: PayResultData)
