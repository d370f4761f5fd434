/*
 * Pairs one page's paging info with the goods records on it.
 */
package uni.hyRecovery.bean.shop

import java.io.Serializable

data class PageItemData(
    var page: PageData,
    var data: List<GoodsData>
):Serializable
