package uni.hyRecovery.bean

import java.io.Serializable

/**
 * The user's withdrawal accounts; an empty or null value means that account is not bound.
 */
data class TiXianTypeBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) : Serializable {
    data class DataDTO(
        val wxUserId: String?,
        val aliUserId: String?,
        val bank: String?,
        val bankcard: String
    ) : Serializable
}
