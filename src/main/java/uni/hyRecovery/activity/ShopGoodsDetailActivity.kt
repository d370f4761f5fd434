/*
 * Shows one goods item and lets the user add it to a selection list that arrives with the launch
 * intent. startActivitys packs the item and the list, and initView unpacks them, fills the views
 * and renders the HTML intro. Opening the screen or adding the item runs updateWidget, which
 * recomputes the total and freight from the shared chooseGoodsList. Each addition is posted on
 * EventBus, and the bottom bar opens ShopSubmitOrderActivity with the list.
 */
package uni.hyRecovery.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.android.synthetic.main.activity_shop_goods_detail.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.event.ShopChooseGoodsEvent
import uni.hyRecovery.util.ext.fromHtmls

class ShopGoodsDetailActivity : BaseActivity() {
    val TAG = "ShopGoodsDetailActivity"
    private var goodsInfo: GoodsData? = null
    override fun getLayout(): Int {
        return R.layout.activity_shop_goods_detail
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            // Both extras are written by startActivitys; the list travels as the second element of
            // a Pair whose first element is not read here.
            goodsInfo = intent.getSerializableExtra("goods_info") as GoodsData
            val pair = intent.getSerializableExtra("goods_list") as Pair<String, List<GoodsData>>
            // Seeds the selection with the items already chosen on the calling screen.
            chooseGoodsList.addAll(pair.second)
            Log.d(TAG, "chooseGoodsList-----" + chooseGoodsList)

        }
        goods_customTitle.setTitle(R.string.goods_detail)
        goods_customTitle.setBgImageResoun(R.mipmap.home_fragment_bg_pick)
        goodsInfo?.let { goodsInfo ->
            Glide.with(this).load(goodsInfo.img).into(goods_banner)
            goods_name_tv.text = goodsInfo.title
            goods_money_tv.text = "￥ " + goodsInfo.price_min
            // The add button shows only for an item whose goodsCount is still 0.
            goods_tvConfirSubmit.visibility = if (goodsInfo.goodsCount == 0) View.VISIBLE else View.GONE
            updateWidget()
            //商品详情
            goodsInfo.intro.fromHtmls(this) {
                goods_h5_tv.text = it
            }
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        goods_tvConfirSubmit.setOnClickListener {
            // Stock comes from num: with num 3 and goodsCount 0 the item is added with count 1 and
            // the button hidden, while with num 0 the out-of-stock toast shows instead.
            goodsInfo?.let { it ->
                if (it.num.toFloat() > 0 && it.goodsCount < it.num.toFloat()) {
                    //有库存
                    it.goodsCount = 1
                    chooseGoodsList.add(it)
                    updateWidget()
                    goods_tvConfirSubmit.visibility = View.GONE
                    // Subscribers receive the updated selection through ShopChooseGoodsEvent.
                    EventBus.getDefault().post(ShopChooseGoodsEvent(chooseGoodsList))
                } else {
                    Toast.makeText(this, "库存不足", Toast.LENGTH_SHORT).show()
                }
            }
        }
        commit_layout.setOnClickListener {
            // With an empty selection the bar does nothing; otherwise the list goes to the order
            // screen and this one closes.
            if (chooseGoodsList.size > 0) {
                startActivity<ShopSubmitOrderActivity>("goods" to chooseGoodsList)
                finish()
            }
        }
    }

    /**
     * The selected state, label and text colour of the bottom bar switch on whether the list is
     * empty, and the price and freight are recomputed each call.
     */
    fun updateWidget() {
        Log.d(TAG, "更新控件状态-=---->" + chooseGoodsList.size)
        commit_layout.isSelected = chooseGoodsList.size > 0
        commit_tv.apply {
            text = if (chooseGoodsList.size > 0) {
                resources.getString(R.string.settlement)
            } else {
                resources.getString(R.string.no_goods)
            }
            setTextColor(if (chooseGoodsList.size > 0) {
                resources.getColor(R.color.color_333333)
            } else {
                resources.getColor(R.color.white)
            })
        }
        price_tv.text = computerPrice().toString()
        //fee_shop_price freight_price_tv
        val feeShopPrice = MyApplication.systemSettingMap["fee_shop_price"] ?: "0"
        val feeShop = MyApplication.systemSettingMap["fee_shop"] ?: "0"
        freight_price_tv.text = if (computerPrice() < feeShopPrice.toFloat() && chooseGoodsList.size > 0) feeShop else "0"
    }

    /**
     * Sums price_min times goodsCount over the selection, then formats with at most two decimals
     * in Locale.US so the dot separator parses back. For example, 12.5×2 plus 3.333×1 gives
     * 28.333, which is returned as 28.33.
     */
    fun computerPrice(): Float {
        var price = 0.0
        chooseGoodsList.forEach {
            //计算价格
            Log.d(TAG, "computerPrice----price-" + it.price_min + "--goodsCount-" + it.goodsCount)
            price += it.price_min.toFloat() * it.goodsCount
        }
        Log.d(TAG, "price----price-" + price)
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        return df.format(price).toFloat()
    }

    /**
     * 选中的商品列表
     */
    private var chooseGoodsList = arrayListOf<GoodsData>()

    companion object {
        // Puts the item and current selection into the extras under the keys initView reads, then
        // starts this screen.
        fun startActivitys(context: Context, goodsInfo: GoodsData, goodsList: List<GoodsData>) {
            val intent = Intent(context, ShopGoodsDetailActivity::class.java)
            intent.putExtra("goods_info", goodsInfo as Serializable)
            intent.putExtra("goods_list", Pair("list", goodsList))
            context.startActivity(intent)
        }

    }
}
