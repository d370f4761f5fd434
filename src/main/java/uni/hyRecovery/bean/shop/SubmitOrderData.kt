/*
 * Holds a pre-submitted order's id and type as strings, with its user and sys objects.
 */
package uni.hyRecovery.bean.shop

data class SubmitOrderData (

    var order_id: String,
    var type: String,
    var user: SubmitOrderUser,
    var sys: SubmitOrderSys
)
