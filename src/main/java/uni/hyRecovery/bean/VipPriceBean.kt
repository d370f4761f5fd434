package uni.hyRecovery.bean

import java.io.Serializable

/**
 * Membership levels and their fees; it is handed on to OpenVipActivity in an Intent.
 */
data class VipPriceBean(
    val code: Int,
    val msg: String,
    val data: List<DataDTO>
) : Serializable {
    data class DataDTO(
        val id: Int,
        val feeMonth: String,
        val feeSeason: String,
        val feeYear: String
    ) : Serializable
}
