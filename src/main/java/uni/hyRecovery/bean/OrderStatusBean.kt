package uni.hyRecovery.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * One page of orders. An order travels in Intents, so it and its products are Serializable.
 */
data class OrderStatusBean(
    val code: Int,
    val msg: String,
    val data: DataDTO
) {
    data class DataDTO(
        val data: List<DetailData>,
        val page: PageDTO
    ) {
        data class PageDTO(
            val page: Int,
            val pagecount: Int
        )

        /**
         * status is the order status code (0, 1, 2, 4, 5, 9 and the courier codes), and it is
         * also the item type that picks the row layout.
         */
        data class DetailData(
            val id: Int,
            val status: Int,
            val time: String,
            val timeVisit: String,
            val isAppraise: Int,
            val ispay: Int,
            val price: String,
            val fee: String,
            val reNick: String?,
            val reUname: String?,
            val products: List<ProductsDTO>
        ) : Serializable, MultiItemEntity {
            override val itemType: Int
                get() = status

            /**
             * sku is [minimum quantity, maximum quantity, unit price]; code and express are set on
             * courier orders.
             */
            data class ProductsDTO(
                val img: String,
                val title: String,
                val wei: String,
                val quantity: String,
                val price: String,
                val sku: List<Double>,
                val code: String,
                val express: String,
                val priceBack: String?,
                val quantityBack: Int
            ) : Serializable
        }
    }
}
