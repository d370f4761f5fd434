/*
 * Carries the mutable list of goods data chosen in the shop.
 */
package uni.hyRecovery.event

import uni.hyRecovery.bean.shop.GoodsData

data class ShopChooseGoodsEvent(var goodsList :MutableList<GoodsData>)//选择商品后传输的信息
