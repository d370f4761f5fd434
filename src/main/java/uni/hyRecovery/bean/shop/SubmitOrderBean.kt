/*
 * Wraps an order pre-submit response as a code, a msg and a SubmitOrderData payload.
 */
package uni.hyRecovery.bean.shop

data class SubmitOrderBean (
    //订单预提交结果
    var code: Int,
    var msg: String,
    var data: SubmitOrderData
)
