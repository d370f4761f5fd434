/*
 * Holds an order user's integer id, with coin, bank, bankcard and fullname kept as strings.
 */
package uni.hyRecovery.bean.shop

data class SubmitOrderUser (
    var id: Int,
    var coin: String,
    var bank: String,
    var bankcard: String,
    var fullname: String
)
