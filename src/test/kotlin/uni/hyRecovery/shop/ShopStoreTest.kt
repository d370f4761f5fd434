/*
 * Exercises the shop store screen through browsing, the cart, trade-ins, the goods detail page and
 * order submission. Totals, freight and limits are checked against the goods that shopper()
 * serves. Each test starts from store(shopper(...)) and taps rows and buttons in the category list
 * on the left and the goods list on the right. It then reads the views, the activity's goods and
 * cart lists, and whichever activity was started next. Adding on the detail page also moves the
 * store's total, so the two screens' figures change together.
 */
package uni.hyRecovery.shop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_shop_goods_detail.goods_money_tv
import kotlinx.android.synthetic.main.activity_shop_goods_detail.goods_name_tv
import kotlinx.android.synthetic.main.activity_shop_goods_detail.goods_tvConfirSubmit
import kotlinx.android.synthetic.main.activity_shop_store.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uni.hyRecovery.R
import uni.hyRecovery.activity.AddressActivity
import uni.hyRecovery.activity.ShopGoodsDetailActivity
import uni.hyRecovery.activity.ShopSubmitOrderActivity
import java.util.Locale

class ShopStoreTest : ShopBase() {

    @Test
    fun browseGoodsByCategoryAndLoadMore() {
        val store = store(shopper())
        // The first category's goods load first, and row 0 shows the price, the trade-in price and
        // the trade-in tag.
        assertEquals(listOf("洗衣液 2kg", "抽纸 10包"), store.goodsListData.map { it.title })
        assertTrue(texts(row(store.right_recyc, 0)).containsAll(listOf("25.00", "换购价:￥20.00", "回收换购")))

        // Dragging up at the end asks for page 2, which is empty: the shown goods stay.
        drag(store.shop_store_refreshLayout, -300f)
        // Code -1 is how the model's goods answer marks that empty page.
        waitFor("page 2") { store.shopStoreModel.shopGoodsListData.value?.code == -1 }
        assertEquals(2, store.goodsListData.size)

        // Tapping the second category reloads the right list with only that category's goods, and
        // its single item is sold out.
        click(row(store.left_recyc, 1))
        waitFor("second category") { store.goodsListData.map { it.title } == listOf("东北大米 5kg") }
        assertTrue(texts(row(store.right_recyc, 0)).contains("已售罄"))

        // Posting an empty category list to the model empties leftListData at once, with no wait.
        store.shopStoreModel.shopStoreTypeData.value = mutableListOf() // a category answer with none
        assertTrue(store.leftListData.isEmpty())
    }

    @Test
    fun closedStoreSendsTheUserToSetAnAddress() {
        val store = store(shopper(address = false))
        // Without an address the goods area is hidden. The set-address link opens the address
        // screen with flag "usercenter" and closes the store.
        assertEquals(View.GONE, store.right_item.visibility)
        click(store.set_address_tv)
        assertEquals("usercenter", next(store, AddressActivity::class.java).intent.getStringExtra("flag"))
        assertTrue(store.isFinishing)
    }

    @Test
    fun addAndRemoveGoodsInTheCart() {
        val locale = Locale.getDefault()
        // Prices must still print with a dot under a comma-decimal locale. The body therefore runs
        // under Germany, and the old default is restored even when an assertion fails.
        Locale.setDefault(Locale.GERMANY) // whose decimal separator is a comma
        try {
            addAndRemoveGoods()
        } finally {
            Locale.setDefault(locale)
        }
    }

    private fun addAndRemoveGoods() {
        val store = store(shopper())
        // Goods 0 is added once at 25.00 and goods 1 twice at 19.9, so 25 + 2 × 19.9 = 64.8, and
        // at that total the freight shows 0.
        clickIn(store.right_recyc, 0, R.id.add_iv)
        clickIn(store.right_recyc, 1, R.id.add_iv)
        clickIn(store.right_recyc, 1, R.id.add_iv)
        assertEquals("64.8" to "0", store.price_tv.text.toString() to store.freight_price_tv.text.toString())
        // The category badge shows 2, the number of different goods added, while the cart holds
        // three units.
        assertEquals("2", row(store.left_recyc, 0).findViewById<TextView>(R.id.count_tip_tv).text.toString())
        // Removing one unit of goods 1 gives 25 + 19.9 = 44.9, and at this lower total a freight
        // of 5.00 is charged.
        clickIn(store.right_recyc, 1, R.id.count_iv)
        assertEquals("44.9" to "5.00", store.price_tv.text.toString() to store.freight_price_tv.text.toString())

        click(store.commit_layout)
        val cart = store.shopMenuDialog!!
        // The cart dialog's minus on row 0 drops the single unit of goods 0, which leaves only the
        // paper at 19.9.
        clickIn(cart.recyclerView!!, 0, R.id.count_iv)
        assertEquals(listOf("抽纸 10包"), store.chooseGoodsList.map { it.title })
        assertEquals("19.9", cart.price_tv!!.text.toString())
        click(cart.commit_layout!!)
        val submit = next(store, ShopSubmitOrderActivity::class.java)
        assertEquals(listOf("抽纸 10包" to 1), submit.chooseGoodsList.map { it.title to it.goodsCount })
        waitFor("address") { submit.addressData != null }
        click(submit.commit_layout)
        // The order total adds the 5.00 freight to the goods: 19.90 + 5.00 = 24.90.
        assertEquals("￥24.90", submit.orderDialog!!.total_money_tv!!.text.toString())
    }

    @Test
    fun tradeInDeductsFromTheCartOrBuysAtOnce() {
        val store = store(shopper())
        // The trade-in tag opens a dialog with separate buy and trade-in counts, each with its own
        // plus and minus.
        clickIn(store.right_recyc, 0, R.id.back_tag_tv)
        val back = store.backDialog!!.dialog!!
        click(back.findViewById<View>(R.id.buy_count_item).findViewById(R.id.add_iv))
        click(back.findViewById<View>(R.id.back_count_item).findViewById(R.id.add_iv))
        click(back.findViewById(R.id.add_shop_tv))
        // Each traded unit is charged the 20.00 trade-in price instead of 25.00, so 2 × 20 = 40.0,
        // and the 5.00 freight still applies.
        assertEquals(2 to 2, store.chooseGoodsList.single().let { it.goodsCount to it.deductionNumber })
        assertEquals("40.0" to "5.00", store.price_tv.text.toString() to store.freight_price_tv.text.toString())

        clickIn(store.right_recyc, 0, R.id.back_tag_tv)
        // Buy-at-once submits straight away, and the order carries 3 units and 3 trade-ins, one
        // more of each than the cart held.
        click(back.findViewById(R.id.buy_tv))
        val submit = next(store, ShopSubmitOrderActivity::class.java)
        assertEquals(listOf(3 to 3), submit.chooseGoodsList.map { it.goodsCount to it.deductionNumber })
    }

    @Test
    fun goodsDetailAddsToTheCartAndSubmits() {
        val store = store(shopper())
        clickIn(store.right_recyc, 0, R.id.shop_goods_iv)
        val detail = next(store, ShopGoodsDetailActivity::class.java)
        assertEquals(listOf("洗衣液 2kg", "￥ 25.00"), listOf(detail.goods_name_tv.text.toString(), detail.goods_money_tv.text.toString()))
        click(detail.goods_tvConfirSubmit)
        // Adding on the detail page updates its own bar and the store's total alike.
        assertEquals("25.0" to "5.00", detail.price_tv.text.toString() to detail.freight_price_tv.text.toString())
        assertEquals("25.0", store.price_tv.text.toString())
        click(detail.commit_layout)
        // Committing from the detail page submits the one unit and closes the detail page.
        assertEquals(1, next(detail, ShopSubmitOrderActivity::class.java).chooseGoodsList.single().goodsCount)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun stockAndTradeInLimitsAreKept() {
        val store = store(shopper())
        // Goods 1 has room for two units, so the third tap only toasts "库存不足" and the count stays
        // 2.
        clickIn(store.right_recyc, 1, R.id.add_iv)
        clickIn(store.right_recyc, 1, R.id.add_iv)
        clickIn(store.right_recyc, 1, R.id.add_iv)
        assertEquals("库存不足", toast())
        assertEquals(2, store.goodsListData[1].goodsCount)

        // No more trade-ins than goods bought; fewer goods pull the trade-ins down.
        clickIn(store.right_recyc, 0, R.id.back_tag_tv)
        val back = store.backDialog!!.dialog!!
        val buy = back.findViewById<View>(R.id.buy_count_item)
        val traded = back.findViewById<View>(R.id.back_count_item)
        fun counts() = listOf(buy, traded).map { it.findViewById<EditText>(R.id.count_et).text.toString() }
        click(traded.findViewById(R.id.add_iv))
        assertEquals(listOf("1", "1"), counts())
        click(buy.findViewById(R.id.add_iv))
        click(traded.findViewById(R.id.add_iv))
        // After buy 2 and trade 2, lowering the buy count to 1 leaves both counts at 1.
        click(buy.findViewById(R.id.count_iv))
        assertEquals(listOf("1", "1"), counts())

        click(row(store.left_recyc, 1))
        waitFor("sold out goods") { store.goodsListData.map { it.title } == listOf("东北大米 5kg") }
        clickIn(store.right_recyc, 0, R.id.shop_goods_iv)
        // The detail page of sold-out goods refuses to add and shows the same stock toast.
        click(next(store, ShopGoodsDetailActivity::class.java).goods_tvConfirSubmit)
        assertEquals("库存不足", toast())
    }
}
