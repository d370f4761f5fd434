/*
 * Holds six express-delivery text fields, each defaulting to empty.
 */
package uni.hyRecovery.model.shop

data class ExpressBean(
    val express: String = "",
    val addr: String = "",
    val nick: String = "",
    val tel: String = "",
    val code: String = "",
    val img: String = ""
)
