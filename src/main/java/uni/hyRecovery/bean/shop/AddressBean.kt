/*
 * Wraps a list of AddressData entries together with an integer time value.
 */
package uni.hyRecovery.bean.shop

data class AddressBean (
    val data:List<AddressData>,
    val time:Int
)
