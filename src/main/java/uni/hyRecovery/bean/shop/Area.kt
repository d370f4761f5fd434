package uni.hyRecovery.bean.shop

import com.contrarywind.interfaces.IPickerViewData

/**
 * Leaf of the address tree, the only level implementing IPickerViewData.
 */
data class Area (
    val aid:String,
    val id:Int,
    val name:String,
    val pid:String,
    val yid:String
): IPickerViewData {
    override fun getPickerViewText(): String {
        // Deserializers may leave the field null despite the declared type
        return name?:""
    }
}
