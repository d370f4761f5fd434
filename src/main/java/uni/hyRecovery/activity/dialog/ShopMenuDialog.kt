/*
 * Shows a bottom-anchored popup that lists the chosen goods and lets the user change quantities or
 * clear the list. It keeps a total price, a freight charge and a commit button in step with that
 * list. The constructor builds the popup, looks up its views, attaches the adapter to the
 * RecyclerView and registers the click handlers. showDialog refills the list and opens the popup.
 * Each later edit goes through buyGoods or the clear handler, which pass the list to
 * callBack.changeDataList and call updateWidget. The commit button closes the popup and calls
 * callBack.submit only while the list holds goods.
 */
package uni.hyRecovery.activity.dialog

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import uni.hyRecovery.R
import uni.hyRecovery.adapter.ShopMenuAdapter
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.view.BottomItemDecoration
import uni.hyRecovery.view.CustomPopupWindow

class ShopMenuDialog(var context: Context, var callBack: MedialogListener)  {
    val TAG = "ShopMenuDialog"
    /**
     * The adapter is built from this instance, and the code only changes it in place (clear,
     * addAll, add, removeAt, set) before notifying the adapter, so it is never reassigned.
     */
    var dataList = ArrayList<GoodsData>()
    var menuDialog: CustomPopupWindow?
    var menuAdapter: ShopMenuAdapter? = null
    var recyclerView: RecyclerView? = null

    var price_layout: ConstraintLayout? = null
    var commit_layout: ConstraintLayout? = null
    var commit_tv: TextView? = null
    var price_tv: TextView? = null
    var freight_price_tv: TextView? = null

    init {
        // The popup must exist before the getView lookups below; a view that getView does not
        // return leaves its field null, and the safe calls then skip it.
        menuDialog = getCenterBasePopupwindow(context,R.layout.dialog_shop_menu)
        menuDialog?.setPopupGravity(Gravity.BOTTOM)

        price_layout = menuDialog?.getView(R.id.price_layout) as ConstraintLayout?
        commit_layout = menuDialog?.getView(R.id.commit_layout) as ConstraintLayout?
        commit_tv = menuDialog?.getView(R.id.commit_tv) as TextView?
        price_tv = menuDialog?.getView(R.id.price_tv) as TextView?
        freight_price_tv = menuDialog?.getView(R.id.freight_price_tv) as TextView?

        initRecycler()
        initClick()
    }

    fun initRecycler() {
        // The adapter is created before the RecyclerView lookup, so refreshWidget's menuAdapter!!
        // holds even when the list view is absent.
        menuAdapter = ShopMenuAdapter(context,dataList)
        recyclerView = menuDialog?.getView(R.id.dialog_recyc) as RecyclerView?

        if (recyclerView!=null){
            recyclerView!!.layoutManager = LinearLayoutManager(
                recyclerView!!.context
            )
            recyclerView!!.addItemDecoration(
                BottomItemDecoration(recyclerView!!.resources.getDimension(R.dimen.dp_100).toInt())
            )
            recyclerView!!.adapter = menuAdapter
        }

        refreshWidget()
    }

    fun refreshWidget(){
        // This reads the adapter's item count, while updateWidget reads dataList.size for the same
        // button state.
        commit_layout?.isSelected = menuAdapter!!.itemCount > 0
        commit_tv?.setTextColor(
            if (menuAdapter!!.itemCount > 0) commit_tv!!.context.resources.getColor(R.color.color_333333) else commit_tv!!.context.resources.getColor(R.color.white)
        )
        commit_tv?.text = if (menuAdapter!!.itemCount > 0) commit_tv!!.context.resources.getString(R.string.settlement) else commit_tv!!.context.resources.getString(R.string.no_goods)
    }

    fun showDialog(data: List<GoodsData>) {
        // An empty argument is ignored: the old contents stay and the popup is not shown.
        if (data.size > 0){
            dataList.clear()
            dataList.addAll(data)
            menuAdapter?.notifyDataSetChanged()
            updateWidget()
            menuDialog?.showPopupWindow()
        }
    }

    fun updateWidget(){
        commit_layout?.isSelected = dataList.size > 0
        commit_tv?.text = if (dataList.size > 0) commit_tv!!.resources.getString(R.string.settlement) else commit_tv!!.resources.getString(R.string.no_goods)
        commit_tv?.setTextColor(
            if (dataList.size > 0) commit_tv!!.resources.getColor(R.color.color_333333) else commit_tv!!.resources.getColor(R.color.white)
        )
        price_tv?.text = computerPrice().toString()

        // Missing settings default to "0", so with no price limit the freight is never charged; a
        // non-numeric limit makes toFloat throw.
        val priceLimit = MyApplication.systemSettingMap["fee_shop_price"]?: "0"
        val freightPrice = MyApplication.systemSettingMap["fee_shop"]?: "0"
        // Example: limit "30", freight "5" and a total of 25.5 with goods shows "5"; a total of
        // exactly 30 shows "0" because the comparison is strict.
        freight_price_tv?.text = if ((computerPrice() < priceLimit.toFloat()) && dataList.size > 0) freightPrice else "0"

    }

    /**
     * Sums price_min times goodsCount minus price_back times deductionNumber. Example: price_min
     * "10", count 3, price_back "2", deductionNumber 5 is clamped to 3, so the item adds 30 - 6 =
     * 24.
     */
    fun computerPrice(): Float {
        var count = 0.0
        for (goodsData in dataList){
            var priceBack = goodsData.price_back?: "0.0"
            // The clamp is written back to the item itself, so it persists after the total is
            // computed.
            if (goodsData.deductionNumber > goodsData.goodsCount){
                goodsData.deductionNumber = goodsData.goodsCount
            }
            val deduction = priceBack.toDouble() * goodsData.deductionNumber
            count += (goodsData.price_min.toFloat() * goodsData.goodsCount) - deduction
        }
        // Locale.US keeps a dot separator so toFloat can parse the text; 24.0 formats as "24", and
        // toString in updateWidget shows it as "24.0".
        val result = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(count)
        return result.toFloat()
    }

    interface MedialogListener {
        fun changeDataList(data: List<GoodsData> )
        fun submit()
    }

    fun initClick() {
        menuDialog?.setChildClick(R.id.clear_text){
            dataList.clear()
            menuAdapter?.notifyDataSetChanged()
            updateWidget()
            callBack.changeDataList(dataList)
        }

        // Each handler changes the item inside dataList first, so buyGoods finds it by id: adding
        // replaces it with itself, and decrementing to 0 removes it.
        menuAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.add_iv -> {
                    Log.d(TAG,"添加商品------commit_layout:")
                    val data = dataList[position]
                    data.goodsCount++
                    menuAdapter?.notifyItemChanged(position)
                    buyGoods(data,true)
                }
                R.id.count_iv -> {
                    val data = dataList[position]
                    data.goodsCount--
                    menuAdapter?.notifyItemChanged(position)
                    buyGoods(data,false)
                }
            }
        }

        // The popup closes even when the list is empty; only the submit callback is skipped.
        commit_layout?.setOnClickListener {
            menuDialog?.dismiss()
            if (dataList.size > 0 ){
                callBack.submit()
            }
        }

    }

    fun buyGoods(
        goods: GoodsData,
        add: Boolean
    ) {
        Log.d(TAG,"GoodsData-=---->$goods")
        Log.d(TAG,"list-=--size-->${dataList.size}")
        val position = findChooseGoods(goods,dataList)
        Log.d(TAG,"position-=---->$position")
        if (add){//添加、修改
            if (position == -1) {
                dataList.add(goods)
            } else {
                dataList[position] = goods
            }
        }else{//修改、删除
            // A removed row shifts later positions, so the whole list is renotified rather than
            // only the changed item.
            if (position != -1 && goods.goodsCount == 0) {
                dataList.removeAt(position)
                menuAdapter?.notifyDataSetChanged()
                Log.d(TAG,"删除-=---->${dataList.size}")
            } else if (position != -1 && goods.goodsCount != 0) {
                dataList[position].goodsCount = goods.goodsCount
            }
        }

        callBack.changeDataList(dataList)
        updateWidget()
    }

    /**
     * Linear scan that returns the index of the first entry with a matching id, or -1 when none
     * matches.
     */
    fun findChooseGoods(
        goods: GoodsData,
        dastList: MutableList<GoodsData>
    ): Int {
        var position = -1
        for (i in dastList.indices) {
            if (goods.id== dastList[i].id ){
                position = i
                return position
            }
        }
        return position
    }
}
