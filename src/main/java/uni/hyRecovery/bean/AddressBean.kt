package uni.hyRecovery.bean

import java.io.Serializable

/**
 * The user's addresses. remark holds "area|community"; status 1 marks the default address.
 */
data class AddressBean(
    val code: Int,
    val msg: String,
    val data: List<DataDTO>
) : Serializable {
    data class DataDTO(
        val id: Int,
        val addr: String,
        val receiver: String,
        val phone: String,
        val remark: String,
        val status: Int,
        val sexy: Int,
        val pid: Int,
        val cid: Int,
        val aid: Int,
        val apid: Int
    ) : Serializable
}
