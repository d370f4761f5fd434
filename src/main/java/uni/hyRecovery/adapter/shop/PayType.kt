/*
 * Four payment kinds; PayTypeBean holds one in its type field.
 */
package uni.hyRecovery.adapter.shop

enum class PayType {
    ALI,WECHAT,BANK,COIN
}
