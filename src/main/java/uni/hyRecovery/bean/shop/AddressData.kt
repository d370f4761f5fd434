/*
 * Top level of the address tree: an entry with identifiers, a name, and its City list.
 */
package uni.hyRecovery.bean.shop

data class AddressData (
    val aid:String,
    val cities:List<City>,
    val id:Int,
    val name:String,
    val pid:String,
    val yid:String
)
