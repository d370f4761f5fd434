/*
 * Shows a centered popup where the user picks how many of a goods item to buy and how many of
 * those to take at the exchange price, then passes the edited item to one of two callbacks. The
 * constructor builds the popup, finds its views, wires the clicks and fills the fields, but
 * nothing is filled until showDialog loads an item. The two counters are shared state, and the
 * plus and minus handlers keep the exchange count at or below the buy count. In add mode the
 * picked counts are added to the item's stored counts, while in edit mode they replace them.
 */
package uni.hyRecovery.activity.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import uni.hyRecovery.R
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.view.CustomPopupWindow

/**
 * Both callbacks receive the same GoodsData object that was passed to showDialog, already changed
 * in place.
 */
class BackDialog(
    var context: Context,
    val addShop: (goodsData: GoodsData, pos: Int) -> Unit,
    val buyGoods: (goodsData: GoodsData) -> Unit
) {
    val TAG = "BackDialog"

    private var close_item: LinearLayoutCompat? = null
    private var menu_iv: QMUIRadiusImageView? = null
    private var goods_name_tv: TextView? = null
    private var goods_count_tv: TextView? = null
    private var goods_price_tv: TextView? = null
    private var goods_back_price_tv: TextView? = null
    private var goods_back_tv: TextView? = null

    private var buy_count_iv: ImageView? = null
    private var buy_count_et: EditText? = null
    private var buy_add_iv: ImageView? = null

    private var back_count_iv: ImageView? = null
    private var back_count_et: EditText? = null
    private var back_add_iv: ImageView? = null
    private var goods_total_ptice_tv: TextView? = null
    private var back_price_tv: TextView? = null
    private var add_shop_tv: TextView? = null
    private var buy_tv: TextView? = null

    /**
     * Both counters have a floor of 1 in the minus handlers, and showDialog resets them on each
     * show.
     */
    private var buyCount = 1
    private var backCount = 1
    private var isAdd = true

    private var goodsInfo: GoodsData? = null
    /**
     * Passed back unchanged to addShop so the caller can tell which entry was edited.
     */
    private var position = 0

    var dialog: CustomPopupWindow? = null

    init {
        // The width is 90% of the screen width, so 1080 px gives 972 px.
        dialog = getCenterBasePopupwindow(context, R.layout.dialog_back).apply {
            width = (this.context.resources.displayMetrics.widthPixels * 0.9f).toInt()
        }
        initView()
        initClick()
        // At construction goodsInfo is still null, so this call fills nothing.
        setWidgetData()
    }

    /**
     * Does nothing until an item is loaded. The exchange price is price_min minus price_back, so
     * 30 and 5 give priceStr(25.0).
     */
    fun setWidgetData(){
        goodsInfo?.let {
            Glide.with(context).load(it.img).into(menu_iv!!)
            goods_name_tv?.text = it.title
            goods_count_tv?.text = "x${buyCount}"
            goods_price_tv?.text = "商品单价：￥${it.price_min}"
            goods_back_price_tv?.text = "换购价：￥${NumberUtils.priceStr(it.price_min.toDouble() - it.price_back.toDouble())}"
            buy_count_et?.setText(buyCount.toString())
            back_count_et?.setText(backCount.toString())
        }
    }

    /**
     * add=false is edit mode: it loads the item's stored counts, hides the buy button and relabels
     * the confirm button. add=true starts both counts at 1.
     */
    fun showDialog(goodsData: GoodsData, pos: Int, add: Boolean = true) {
        isAdd = add
        add_shop_tv?.text = if (add) "加入购物车" else "确定"
        buy_tv?.visibility = if (isAdd) View.VISIBLE else View.GONE
        goodsInfo = goodsData
        position = pos
        buyCount = if (isAdd) 1 else goodsData.goodsCount
        backCount = if (!isAdd) goodsData.deductionNumber else 1
        setWidgetData()
        dialog?.showPopupWindow()
    }


    fun initClick() {

        close_item?.click {
            dialog?.dismiss()
        }

        buy_count_iv?.click {
            // When buying drops below the exchange count, the exchange count follows it down, so
            // buy 3 with exchange 3 becomes 2 and 2.
            if (buyCount > 1) {
                buyCount--
                if (buyCount < backCount) {
                    backCount--
                }
                buy_count_et?.setText(buyCount.toString())
                back_count_et?.setText(backCount.toString())
            }
        }

        buy_add_iv?.click {
            goodsInfo?.let {
                // The buy count is capped by the item's num converted to Float, so a num of 5
                // allows at most 5.
                if (buyCount < it.num.toFloat()) {
                    buyCount++
                    buy_count_et?.setText(buyCount.toString())
                }
            }
        }

        back_count_iv?.click {
            if (backCount > 1) {
                backCount--
                back_count_et?.setText(backCount.toString())
            }

        }

        back_add_iv?.click {
            goodsInfo?.let {
                // The exchange count cannot go past the current buy count.
                if (backCount < buyCount) {
                    backCount++
                    back_count_et?.setText(backCount.toString())
                }
            }
        }

        add_shop_tv?.click {
            goodsInfo?.let {
                // In add mode the counts accumulate, so a stored 2 plus a picked 3 gives 5. In
                // edit mode the picked value overwrites the stored one.
                it.goodsCount = if (isAdd) buyCount + it.goodsCount else buyCount
                it.deductionNumber = if (isAdd) backCount + it.deductionNumber else backCount
                addShop(it, position)
            }
            // The popup closes even when no item is loaded.
            dialog?.dismiss()
        }
        // Applies the same count update as add_shop_tv, then calls buyGoods. This button is only
        // visible in add mode.
        buy_tv?.click {
            goodsInfo?.let {
                it.goodsCount = if (isAdd) buyCount + it.goodsCount else buyCount
                it.deductionNumber = if (isAdd) backCount + it.deductionNumber else backCount
                buyGoods(it)
            }
            dialog?.dismiss()
        }

    }


    /**
     * Must run before initClick, because the click wiring uses safe calls and silently skips views
     * that are still null. The two counter rows reuse the same child ids, so each row is searched
     * within its own container.
     */
    fun initView() {
        close_item = dialog?.findViewById(R.id.close_item)
        menu_iv = dialog?.findViewById(R.id.menu_iv)
        goods_name_tv = dialog?.findViewById(R.id.goods_name_tv)
        goods_count_tv = dialog?.findViewById(R.id.goods_count_tv)
        goods_price_tv = dialog?.findViewById(R.id.goods_price_tv)
        goods_back_price_tv = dialog?.findViewById(R.id.goods_back_price_tv)
        goods_back_tv = dialog?.findViewById(R.id.goods_back_tv)
        val buy_count_item: View? = dialog?.findViewById(R.id.buy_count_item)
        buy_count_iv = buy_count_item?.findViewById(R.id.count_iv)
        buy_count_et = buy_count_item?.findViewById(R.id.count_et)
        buy_add_iv = buy_count_item?.findViewById(R.id.add_iv)
        val back_count_item: View? = dialog?.findViewById(R.id.back_count_item)
        back_count_iv = back_count_item?.findViewById(R.id.count_iv)
        back_count_et = back_count_item?.findViewById(R.id.count_et)
        back_add_iv = back_count_item?.findViewById(R.id.add_iv)
        goods_total_ptice_tv = dialog?.findViewById(R.id.goods_total_ptice_tv)
        back_price_tv = dialog?.findViewById(R.id.back_price_tv)
        add_shop_tv = dialog?.findViewById(R.id.add_shop_tv)
        buy_tv = dialog?.findViewById(R.id.buy_tv)
    }

}
