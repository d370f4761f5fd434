/*
 * Runs a merchant store screen with categories on the left, a two-column goods grid on the right,
 * and a basket (chooseGoodsList) that drives the checkout bar. initData asks ShopStoreModel for
 * user info and categories, and the LiveData observers set up in registerData react to the
 * answers. User info toggles the store views, categories select one entry and request its goods,
 * and goods pages either replace or extend the grid depending on loadMore. Plus/minus taps, the
 * back dialog, the menu dialog and ShopChooseGoodsEvent all change the basket. After each change,
 * updateWidget recomputes the bar, price and freight, and updateRightWidgetTip copies basket
 * counts onto the loaded goods.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.android.synthetic.main.activity_shop_store.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

import uni.hyRecovery.R
import uni.hyRecovery.activity.dialog.BackDialog
import uni.hyRecovery.activity.dialog.ShopMenuDialog
import uni.hyRecovery.adapter.HomeKindAdapter
import uni.hyRecovery.adapter.shop.ShopGoodsDetailAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.RecycleKindBean
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.event.ShopChooseGoodsEvent
import uni.hyRecovery.model.ShopStoreModel
import uni.hyRecovery.util.click
import uni.hyRecovery.view.BottomItemDecoration
import uni.hyRecovery.view.GridSpaceItemDecoration

/**
 * 商家商店
 */
class ShopStoreActivity : BaseActivity() {
    val TAG = "ShopStoreActivity"
    /**
     * Filled in place with clear/addAll because this same list instance is handed to leftAdapter
     * in initRecycler.
     */
    var leftListData = ArrayList<RecycleKindBean.DataDTO>()
    var goodsListData = ArrayList<GoodsData>() //右侧商品详情列表
    var leftAdapter: HomeKindAdapter? = null
    var rightAdapter: ShopGoodsDetailAdapter? = null
    /**
     * Index into leftListData of the selected category. It falls back to 0 when a category reload
     * makes it out of range.
     */
    var chooseGoodsPosition = 0
    var backDialog: BackDialog? = null
    var shopMenuDialog: ShopMenuDialog? = null
    /**
     * Last page number reported by the model. Load-more requests currentPage + 1, and a category
     * click resets it to 1.
     */
    var currentPage = 1
    /**
     * True only for a pending load-more request, so the goods observer appends instead of
     * replacing.
     */
    var loadMore = false
    /**
     * The basket, holding at most one entry per goods id (kept by buyGoods via findChooseGoods).
     * Its goodsCount values feed the price and the badges.
     */
    var chooseGoodsList = ArrayList<GoodsData>()
    var shopStoreModel = ShopStoreModel()

    override fun getLayout(): Int {
        return R.layout.activity_shop_store
    }

    override fun initView(savedInstanceState: Bundle?) {
        customTitle.setTitle(R.string.goods_type)
        customTitle.setBgImageResoun(R.mipmap.home_fragment_bg_pick)
        initDialog()
        initRecycler()
        registerData()
    }

    override fun initData() {
        shopStoreModel.getUserInfo()
        shopStoreModel.getShopStoreTypeData()
    }

    private fun registerData() {
        // With code 0, shopIsoN == 1 shows the store views and any other value shows only the
        // no-shop placeholder. Other codes leave visibility as it is.
        shopStoreModel.userInfoBean.observe(this, {
            if (it.code == 0) {
                bt_item.visibility = if (it.data.shopIsoN==1) View.VISIBLE else View.GONE
                right_item.visibility = if (it.data.shopIsoN==1) View.VISIBLE else View.GONE
                left_recyc.visibility = if (it.data.shopIsoN==1) View.VISIBLE else View.GONE
                no_shop_item.visibility = if (it.data.shopIsoN==1) View.GONE else View.VISIBLE
            }
        })
        shopStoreModel.shopStoreTypeData.observe(this, {
            leftListData.clear()
            leftListData.addAll(it)
            // Keeps the previous selection across a reload when it is still valid. For example,
            // position 3 with only 2 categories falls back to 0.
            if (chooseGoodsPosition >= leftListData.size) {
                chooseGoodsPosition = 0
            }
            // With no category there is nothing to select or load.
            if (leftListData.isEmpty()) {
                leftAdapter?.notifyDataSetChanged()
                return@observe
            }
            // Flags the selected category and requests its first page (no page argument is
            // passed).
            leftListData[chooseGoodsPosition].isSelected = true
            leftAdapter?.notifyDataSetChanged()
            loadMore = false
            val fid = leftListData[chooseGoodsPosition].id
            shopStoreModel.getShopGoodsListData(fid)
        })
        shopStoreModel.shopGoodsListData.observe(this, {
            // A refresh or category switch replaces the list, while a load-more appends. On code
            // -1 nothing is added and currentPage stays, but both refresh indicators still stop.
            if (loadMore.not()) {
                goodsListData.clear()
            }
            if (it.code != -1) {
                goodsListData.addAll(it.dataList)
                // Restores basket counts on freshly loaded goods. For example, if the basket holds
                // id 7 with count 2, the reloaded id 7 also shows 2.
                updateRightWidgetTip()
                currentPage = it.currentPage
            }
            shop_store_refreshLayout.finishRefresh()
            shop_store_refreshLayout.finishLoadMore()
            Log.d(TAG, "商品列表数据-----")
            rightAdapter?.notifyDataSetChanged()
        })
    }

    private fun initDialog() {
        // The menu dialog returns the whole edited basket, which replaces chooseGoodsList before
        // the bar, badges and grid are refreshed.
        shopMenuDialog = ShopMenuDialog(this, object : ShopMenuDialog.MedialogListener {
            override fun changeDataList(data: List<GoodsData>) {
                chooseGoodsList.clear()
                chooseGoodsList.addAll(data)
                updateWidget()
                updateRightWidgetTip()
                rightAdapter?.notifyDataSetChanged()
            }

            override fun submit() {
                // The basket is passed to the order screen under the extra "goods".
                startActivity<ShopSubmitOrderActivity>("goods" to chooseGoodsList)
            }
        })

        // The first callback puts the edited goods back at its row and merges it into the basket
        // as an add. The second orders just that one item.
        backDialog = BackDialog(this, { data, pos ->
            goodsListData[pos] = data
            rightAdapter?.notifyItemChanged(pos)
            buyGoods(data, true)
        }, {
            startActivity<ShopSubmitOrderActivity>("goods" to arrayListOf(it))
        })

    }

    private fun initRecycler() {
        leftAdapter = HomeKindAdapter(this@ShopStoreActivity, leftListData, true, 1)
        left_recyc.layoutManager = LinearLayoutManager(this)
        left_recyc.addItemDecoration(
            BottomItemDecoration(
                left_recyc.resources.getDimension(
                    R.dimen.dp_100
                ).toInt()
            )
        )
        left_recyc.adapter = leftAdapter
        rightAdapter = ShopGoodsDetailAdapter(this, goodsListData)
        right_recyc.layoutManager = GridLayoutManager(this, 2)
        right_recyc.addItemDecoration(GridSpaceItemDecoration(2, 20, 20))
        right_recyc.adapter = rightAdapter
    }

    override fun initViewClick() {
        commit_layout.setOnClickListener {
            Log.d(TAG, "左侧分类点击------commit_layout:")
            shopMenuDialog?.showDialog(chooseGoodsList)
        }
        leftAdapter?.setOnItemClickListener { adapter, view, position ->
            leftListData[chooseGoodsPosition].isSelected = false
            leftListData[position].isSelected = true
            leftAdapter?.notifyDataSetChanged()
            chooseGoodsPosition = position
            currentPage = 1
            loadMore = false
            val fid = leftListData[chooseGoodsPosition].id
            shopStoreModel.getShopGoodsListData(fid)
        }

        rightAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = goodsListData[position]
            when (view.id) {
                R.id.shop_goods_iv -> { //商品跳转界面
                    ShopGoodsDetailActivity.startActivitys(this, data, chooseGoodsList)
                }
                R.id.add_iv -> {
                    Log.d(TAG, "添加商品------commit_layout:")
                    // Adding is refused when stock num is zero or less, or the count already
                    // reaches it. For example, num 5 with goodsCount 5 shows the toast.
                    if (data.num.toFloat() <= 0f || data.goodsCount >= data.num.toFloat()) {
                        toast("库存不足")
                    } else {
                        data.goodsCount = data.goodsCount + 1
                        rightAdapter?.notifyItemChanged(position)
                        buyGoods(data, true)
                    }
                }
                R.id.count_iv -> {
                    data.goodsCount = data.goodsCount - 1
                    // Caps the deductible pieces at the new count. For example, 3 deductions with
                    // the count dropped to 2 becomes 2. buyGoods(false) then drops the item at
                    // count 0.
                    if (data.deductionNumber > data.goodsCount) {
                        data.deductionNumber = data.goodsCount
                    }
                    rightAdapter?.notifyItemChanged(position)
                    buyGoods(data, false)
                }
                R.id.back_tag_tv -> { //退回属性选择
                    backDialog?.showDialog(data, position)
                }
            }
        }
        shop_store_refreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        // Pull-to-refresh reloads page 1 of the selected category, replacing the grid.
        shop_store_refreshLayout.setOnRefreshListener {//下拉刷新监听
            loadMore = false
            val fid = leftListData[chooseGoodsPosition].id
            shopStoreModel.getShopGoodsListData(fid)
        }
        shop_store_refreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
        shop_store_refreshLayout.setOnLoadMoreListener {
            loadMore = true
            // Requests the next page; the goods observer then stores the returned currentPage.
            val fid = leftListData[chooseGoodsPosition].id
            shopStoreModel.getShopGoodsListData(fid, currentPage + 1)
        }

        set_address_tv.click {
            startActivity<AddressActivity>("flag" to "usercenter")
            finish()
        }
    }

    /**
     * 购买商品
     */
    fun buyGoods(goods: GoodsData, add: Boolean) {
        Log.d(TAG, "buyGoods-=---->$goods")
        // Index of the basket entry with the same id, or -1 when the goods is not in the basket.
        val position = findChooseGoods(goods, chooseGoodsList)
        Log.d(TAG, "position-=---->$position")
        // Adding inserts a new entry or replaces the one with the same id. Removing drops the
        // entry at count 0 or copies the new count, and does nothing for goods absent from the
        // basket.
        when (add) {
            true -> {
                if (position == -1) {
                    chooseGoodsList.add(goods)
                } else {
                    chooseGoodsList[position] = goods
                }
            }
            false -> {
                if (position != -1 && goods.goodsCount == 0) {
                    chooseGoodsList.removeAt(position)
                    Log.d(TAG, "删除-=---->${chooseGoodsList.size}")
                } else if (position != -1 && goods.goodsCount != 0) {
                    chooseGoodsList[position].goodsCount = goods.goodsCount
                }
            }
        }
        updateWidget()
    }


    fun findChooseGoods(goods: GoodsData, dastList: List<GoodsData>): Int {
        // Linear search by id that returns the first match, or -1 for an empty list or no match.
        for (i in 0..dastList.size - 1) {
            if (goods.id == dastList[i].id) {
                return i
            }
        }
        return -1
    }

    /**
     * 左侧分类，商品选中提示更新
     */
    fun updateLeftWidgetTip() {
        for (data in leftListData) {
            // The badge counts distinct basket entries in the category, not pieces. For example,
            // two goods with counts 3 and 1 give 2.
            data.chooseGoodsCount = chooseGoodsList.filter {
                it.fid == data.id
            }.size
        }
        leftAdapter?.notifyDataSetChanged()
    }

    /**
     * 右侧商品列表商品选中提示更新
     */
    fun updateRightWidgetTip() {
        // Only goods found in the basket get their count overwritten, except that an empty basket
        // zeroes every count. The adapter is not notified here, so callers do that.
        for (bean in goodsListData) {
            for (goods in chooseGoodsList) {
                if (bean.id == goods.id) {
                    bean.goodsCount = goods.goodsCount
                }
            }
        }
        if (chooseGoodsList.size <= 0) {
            for (bean in goodsListData) {
                bean.goodsCount = 0
            }
        }

    }

    /**
     * 是否可下单
     */
    fun updateWidget() {
        Log.d(TAG, "更新控件状态-=---->${chooseGoodsList.size}")
        updateLeftWidgetTip()
        // The bar is selected and shows the settlement text only while the basket is non-empty.
        commit_layout.isSelected = chooseGoodsList.size > 0
        commit_tv.text =
            if (chooseGoodsList.size > 0) resources.getString(R.string.settlement) else resources.getString(
                R.string.no_goods
            )
        commit_tv.setTextColor(
            if (chooseGoodsList.size > 0) resources.getColor(R.color.color_333333) else resources.getColor(
                R.color.white
            )
        )

        //商品的价钱
        price_tv.text = computerPrice().toString()
        //未达到免运费金额时收取运费
        val priceLimit = MyApplication.systemSettingMap["fee_shop_price"] ?: "0"
        val freightPrice = MyApplication.systemSettingMap["fee_shop"] ?: "0"

        // Freight is shown only with a non-empty basket whose total is below fee_shop_price. For
        // example, a limit of 50 with a total of 30 shows fee_shop, while a total of 60 shows "0".
        freight_price_tv.text =
            (if (computerPrice() < priceLimit.toFloat() && chooseGoodsList.size > 0) {
                freightPrice
            } else {
                "0"
            })
    }

    //价钱
    fun computerPrice(): Float {
        // Sums price_min × goodsCount − deductionNumber × price_back per item, with a missing
        // price_back taken as 0.0. For example, price 10, count 3, 1 deduction and back price 2
        // give 28.
        var price = 0.0
        chooseGoodsList.forEach {
            val priceBack = it.price_back ?: "0.0"
            Log.d(TAG, "computerPrice----price-" + it.price_min + "--goodsCount-" + it.goodsCount)
            //当积分可抵扣件数大于选中商品总数件数时，将积分可抵扣件数设置为选中商品总数件数
            if (it.deductionNumber > it.goodsCount) {
                it.deductionNumber = it.goodsCount
            }

            price += it.price_min.toFloat() * it.goodsCount - (it.deductionNumber * priceBack.toDouble())
        }
        Log.d(TAG, "price----price-" + price)
        // Locale.US keeps "." as the decimal separator so toFloat can parse the result. The
        // pattern keeps at most two decimals, e.g. 28.456 becomes 28.46.
        val decimalFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(price).toFloat()
    }


    /**
     * Delivered on the main thread, so views are updated directly. The event replaces the whole
     * basket and repeats the menu dialog's refresh sequence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: ShopChooseGoodsEvent) {
        Log.d(TAG, "接收到-0-----" + event)
        chooseGoodsList.clear()
        chooseGoodsList.addAll(event.goodsList)
        updateWidget()
        updateRightWidgetTip()
        rightAdapter?.notifyDataSetChanged()
    }
}
