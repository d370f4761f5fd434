package uni.hyRecovery.bean

/**
 * The logged-in user. sexy is 1 for a man; isReal 0 means not verified; an empty upwd2 means no
 * fund password is set; level above 1 is VIP.
 */
data class UserInfoBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val face: String,
        val nick: String,
        val uname: String,
        val sexy: Int?,
        val birthday: String,
        val fullname: String,
        val idcard: String,
        val isReal: Int?,
        val defAddrId: Int,
        val shopIsoN: Int,
        val coin: String,
        val coinTotal: String,
        val coinCharge: String,
        val coinChargeGive: String,
        val coinCanUseTotal: String,
        val dayIn: String,
        val sumIn: String,
        val countReceive: String,
        val upwd2: String?,
        val level: Int,
        val timeVipEnd: String
    )
}
