package uni.hyRecovery.bean

/**
 * One page of coin ledger rows; sum carries the paging.
 */
data class AccountDetailBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val sum: SumDTO,
        val data: List<DataDTO>?
    ) {
        data class SumDTO(
            val page: Int,
            val pagecount: Int
        )

        /**
         * date reads "yyyy-MM-dd HH:mm:ss"; the list groups rows by its year and month.
         */
        data class DataDTO(
            val typeName: String,
            val date: String,
            val coin: String,
            val balance: String
        )
    }
}
