/*
 * Middle level of the address tree: one City with identifiers, a name, and its Area list.
 */
package uni.hyRecovery.bean.shop

data class City (
    val aid:String,
    val areas:List<Area>,
    val id:Int,
    val name:String,
    val pid:String,
    val yid:String
)
