/*
 * Wraps an order payment result as a code and msg plus the order's OrderStatusBean detail data.
 */
package uni.hyRecovery.bean.shop

import uni.hyRecovery.bean.OrderStatusBean

data class ShopPayResultBean (
    //订单支付结果
    var code: Int,
    var msg: String,
    var data: OrderStatusBean.DataDTO.DetailData
)
