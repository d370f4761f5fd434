/*
 * Carries three paytype values as strings, one each for bank, wxpay and alipay.
 */
package uni.hyRecovery.bean.shop

data class SubmitOrderSys (

    var paytype_bank: String,
    var paytype_wxpay: String,
    var paytype_alipay: String
)
