/*
 * Wraps a list of goods type entries with a response code and message.
 */
package uni.hyRecovery.bean.shop

data class ShopGoodsTypeBean (
    var code: Int,
    var msg: String,
    var data: List<ShopGoodsTypeData>
)
