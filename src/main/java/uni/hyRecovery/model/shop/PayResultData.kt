/*
 * Holds one flat record of forty-four read-only values with no logic of its own. The Kotlin data
 * class supplies equality, hashing, toString, copy and componentN functions over all of them.
 */
package uni.hyRecovery.model.shop

/**
 * No parameter has a default or a nullable type, so every constructor call must pass all
 * forty-four values, none of them null. The birthday and time_vip_end values are typed Any, so
 * they accept any non-null value, and callers must cast them before using them as a specific type.
 */
data class PayResultData(
        val addr: String,
        val aid: Int,
        val apbid: Int,
        val apid: Int,
        val birthday: Any,
        val cid: Int,
        val coin: String,
        val count_receive: Int,
        val day_in: String,
        val def_addr_id: Int,
        val face: String,
        val fullname: String,
        val id: Int,
        val idcard: String,
        val ip: String,
        val is_real: Int,
        val level: Int,
        val month_in: String,
        val nick: String,
        val pid: Int,
        val qrcode: String,
        val rcount: Int,
        val rid: Int,
        val rname: String,
        val rpath: String,
        val salt: String,
        val score: String,
        val score_receive: Int,
        val sexy: Int,
        val status: Int,
        val sum_in: String,
        val sum_money: String,
        val time_login: String,
        val time_reg: String,
        val time_vip_end: Any,
        val token: String,
        val uname: String,
        val upwd1: String,
        val upwd2: String,
        val utype: Int,
        val vid: String,
        val wxid: String,
        val query: String,
        val url: String
)
