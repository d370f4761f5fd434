/*
 * Holds the paging counters and a list of limit values for one result page.
 */
package uni.hyRecovery.bean.shop

import java.io.Serializable

data class PageData(
    var recordcount: Int,
    var pagesize: Int,
    var page: Int,
    var pagecount: Int,
    var limit: List<Int>
) : Serializable
