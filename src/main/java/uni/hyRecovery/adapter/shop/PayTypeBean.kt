/*
 * Row data for PayTypeAdapter: kind, label, icon resource, bind flag and account text.
 */
package uni.hyRecovery.adapter.shop

data class PayTypeBean(var type: PayType,var payTypeStr:String,var payImg:Int,var bind:Int,var desc:String="")
