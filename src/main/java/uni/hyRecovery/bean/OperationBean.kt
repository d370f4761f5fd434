package uni.hyRecovery.bean

/**
 * Reply of the calls that only report an outcome. code is nullable because callers test it for
 * null before comparing it with 0.
 */
data class OperationBean(
    val code: Int?,
    val msg: String
)
