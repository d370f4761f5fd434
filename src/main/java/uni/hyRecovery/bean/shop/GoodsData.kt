/*
 * Holds one shop goods record, with quantity and price bounds kept as strings, a sku table as
 * nested lists of doubles, and three defaulted fields callers may omit.
 */
package uni.hyRecovery.bean.shop

import java.io.Serializable

data class GoodsData(
    var id: Int,
    var fid: Int,
    var istop: Int,
    var type: Int,
    var num_min: String,
    var num_max: String,
    var price_min: String,
    var price_max: String,
    var title: String,
    var wei: String,
    var img: String,
    var intro: String,
    var require: String,
    var sku: List<List<Double>>,
    var goodsCount: Int = 0,
    var num: String,
    var price_back: String,
    var deductionNumber: Int = 0,
    var clickDeduction: Boolean = false
) : Serializable {
    /**
     * Replaces the generated toString with a shorter text of only seven fields.
     */
    override fun toString(): String {
        return "id->"+ id + ",fid->"+fid + ",price_min->" +price_min + ",title->" + title+ ",wei->" +wei + "----goodsCount>" +goodsCount + "---price_back-----" +price_back
    }
}
