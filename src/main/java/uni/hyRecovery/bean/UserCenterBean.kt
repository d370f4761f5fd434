package uni.hyRecovery.bean

/**
 * One row of the user centre menu; img is a drawable resource id.
 */
data class UserCenterBean(
    val title: String,
    val img: Int
)
