/*
 * Holds one shop goods category entry: integer id, type, fid and istop, plus name, img, intro and
 * url text, none nullable.
 */
package uni.hyRecovery.bean.shop

data class ShopGoodsTypeData (
    //商品分類列表
    var id: Int,
    var type: Int,
    var fid: Int,
    var istop: Int,
    var name: String,
    var img: String,
    var intro: String,
    var url: String
)
