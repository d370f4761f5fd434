/*
 * Wraps one page of goods with a response code and message.
 */
package uni.hyRecovery.bean.shop

import java.io.Serializable

data class ShopGoodsBean(
    var code: Int,
    var msg: String,
    var data: PageItemData
) : Serializable
