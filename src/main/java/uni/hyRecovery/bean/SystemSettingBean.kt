package uni.hyRecovery.bean

/**
 * System settings as field/value rows; they end up in MyApplication.systemSettingMap.
 */
data class SystemSettingBean(
    val code: Int,
    val msg: String,
    val data: List<DataDTO>
) {
    data class DataDTO(
        val field: String,
        val value: String
    )
}
