package uni.hyRecovery.bean

import java.io.Serializable

/**
 * One chosen sku of a goods, [minimum quantity, maximum quantity, unit price]; the cart list
 * travels to SubmitOrderActivity in an Intent.
 */
data class ChooseWeightBean(
    val sku: List<Double>,
    var isSelected: Boolean
) : Serializable {
    var id: Int = 0
    var name: String = ""
    var wei: String = ""
    var imgUrl: String = ""
}
