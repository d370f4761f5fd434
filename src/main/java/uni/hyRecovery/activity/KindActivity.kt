/*
 * Shows a category screen with a list of first-level kinds from MyApplication.firstKindList on the
 * left and a two-column grid of goods loaded for the highlighted kind. Tapping a good that has sku
 * entries opens a spec popup, and confirming appends the chosen ChooseWeightBean to selectedList.
 * setTotalMoney then recomputes the price range and the order bar. The left bar opens a popup
 * where selected entries can be removed or cleared, and the price bar opens SubmitOrderActivity
 * only when its label reads "去下单". initData relies on detailList and detailAdapter, which initView
 * creates.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_kind.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.adapter.ChooseWeightAdapter
import uni.hyRecovery.adapter.GoodsDetailAdapter
import uni.hyRecovery.adapter.HomeKindAdapter
import uni.hyRecovery.adapter.SelectedGoodsAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.ChooseWeightBean
import uni.hyRecovery.bean.GoodsDetailBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.OrderModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.transform
import uni.hyRecovery.view.CustomPopupWindow
import uni.hyRecovery.view.GridSpaceItemDecoration

//分类页面

class KindActivity : BaseActivity() {

    var isYellow = false
    var homeKindAdapter: HomeKindAdapter?=null
    var detailAdapter:GoodsDetailAdapter?=null
    var detailList: ArrayList<GoodsDetailBean.DataDTO>?=null
    /**
     * Index into MyApplication.firstKindList of the highlighted kind; initData loads goods for it.
     */
    var goodsPosition = 0
    var selectedList: java.util.ArrayList<ChooseWeightBean>? = null
    var selectedGoodsAdapter:SelectedGoodsAdapter?=null
    var weightList: java.util.ArrayList<ChooseWeightBean>? = null
    var selectedLayer: CustomPopupWindow?=null
    var weightLayer:CustomPopupWindow?=null

    override fun getLayout(): Int {
        return R.layout.activity_kind
    }

    override fun initData() {
        // No request is made when the index is out of range, for example when firstKindList is
        // empty and the index is 0.
        if(goodsPosition >= MyApplication.firstKindList.size) return
        OrderModel.getGoodsDetail(this,MyApplication.firstKindList[goodsPosition].id.toString())
            .transform(this)
            .subscribe({

                // The contents are replaced in place because detailAdapter holds this same list,
                // so notifyDataSetChanged shows the new goods.
                detailList!!.clear()
                detailList!!.addAll(it.data)
                detailAdapter!!.notifyDataSetChanged()

            },customError)
    }

    override fun getError(msg: String) {
        super.getError(msg)
        statusView.showError()
    }

    override fun initView(savedInstanceState: Bundle?) {

        customTitle.setTitle(R.string.kind_title)
        goodsPosition = intent.getIntExtra("position",0)
        // An extra of -1 falls back to the first kind.
        if(goodsPosition == -1){
            goodsPosition = 0
        }

        // Marks exactly one kind as selected, the one at goodsPosition.
        MyApplication.firstKindList.forEachIndexed { index, homeKindDTO ->
            homeKindDTO.isSelected = index == goodsPosition
        }
        homeKindAdapter = HomeKindAdapter(this, MyApplication.firstKindList, true)
        MethodUtils.setRvVertical(rvKind,this)
        rvKind.itemAnimator!!.changeDuration = 0L
        rvKind.adapter = homeKindAdapter!!
        homeKindAdapter!!.setOnItemClickListener { adapter, view, position ->
            MyApplication.firstKindList[goodsPosition].isSelected = false
            MyApplication.firstKindList[position].isSelected = true
            goodsPosition = position

            homeKindAdapter!!.notifyDataSetChanged()
            initData()
        }

        detailList = ArrayList()
        detailAdapter = GoodsDetailAdapter(this,detailList!!)
        MethodUtils.setRvGridLayout(rvDetail,this,2)
        rvDetail.itemAnimator!!.changeDuration = 0L
        rvDetail.addItemDecoration(GridSpaceItemDecoration(2,20,20))
        rvDetail.adapter = detailAdapter!!
        detailAdapter!!.setOnItemClickListener { adapter, view, position ->
            if(!detailList!![position].sku.isNullOrEmpty()){
                showWeightLayer(detailList!![position])
            }
        }

        rlLeft.click{
            // isNullOrEmpty also covers selectedList before its first add, since it stays null
            // until then.
            if(selectedList.isNullOrEmpty()){
                showToast("当前未添加任何商品")
            }else{
                showSelectedLayer()
            }
        }

        rlPrice.click{
            // The label is the gate, and setTotalMoney writes "去下单" only when both sums are
            // nonzero.
            if(tvXiaDan.text.toString() == "去下单"){
                startActivity<SubmitOrderActivity>("order" to selectedList!!)
            }
        }

    }

    private fun showSelectedLayer(){
        // The popup is built once and reused on later taps.
        if(selectedLayer == null){
            selectedLayer = getCenterBasePopupwindow(this,R.layout.layout_selected_window)
        }
        selectedLayer?.let {
            it.showPopupWindow()
            // Clearing empties the shared list, so the adapter and the totals are refreshed after
            // it.
            it.setChildClick(R.id.tvClear){
                selectedList!!.clear()
                selectedGoodsAdapter!!.notifyDataSetChanged()
                setTotalMoney()
            }

            val rvSelected = it.getView<RecyclerView>(R.id.rvSelected)
            MethodUtils.setRvVertical(rvSelected,this)
            // The adapter is bound to selectedList once, and later openings only refresh it.
            if(selectedGoodsAdapter == null){
                selectedGoodsAdapter = SelectedGoodsAdapter(this,selectedList!!)
                rvSelected.adapter= selectedGoodsAdapter
                selectedGoodsAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                    if(view.id == R.id.ivClear){
                        selectedList!!.removeAt(position)
                        selectedGoodsAdapter!!.notifyDataSetChanged()
                        setTotalMoney()
                    }
                }

            }else{
                selectedGoodsAdapter!!.notifyDataSetChanged()
            }

        }

    }
    //选择规格选框
    private fun showWeightLayer(detail:GoodsDetailBean.DataDTO){

        // weightLayer and weightList are created together on the first open and then reused.
        if(weightLayer == null){
            weightLayer = getCenterBasePopupwindow(this,R.layout.layout_window_weight)
            weightList = ArrayList()
        }
        weightLayer!!.let {

            it.setClickDismiss(R.id.ivClose)
            it.showPopupWindow()
            it.setText(R.id.tvKindGoodsName,detail.title)
            it.setText(R.id.tvRequire,detail.require)
            it.setChildClick(R.id.tvSure){
                weightLayer!!.dismiss()
                addSelected()

            }

            val rvWeight = it.getView<RecyclerView>(R.id.rvWeight)
            MethodUtils.setRvVertical(rvWeight,this)
            // Cleared on each open so specs of the previously tapped good do not remain.
            weightList!!.clear()
            detail.sku.forEach { skuDTO ->
                val weightBean = ChooseWeightBean(skuDTO,false)
                weightBean.name = detail.title
                weightBean.wei = detail.wei
                weightBean.imgUrl = detail.img
                // Each spec bean carries the good's title, wei, image and id.
                weightBean.id = detail.id.toInt()
                weightList!!.add(weightBean)
            }
            // The first spec starts selected, so confirming without tapping still adds one entry.
            weightList!![0].isSelected = true

            val chooseWeightAdapter = ChooseWeightAdapter(this,detail.wei,weightList!!)
            rvWeight.adapter = chooseWeightAdapter

            // This is a single choice: tapping a row flags only that index and unflags the others.
            chooseWeightAdapter.setOnItemClickListener { adapter, view, position ->
                weightList!!.forEachIndexed { index, weightBean ->
                    weightBean.isSelected = index == position
                }
                chooseWeightAdapter.notifyDataSetChanged()
            }

        }
    }

    //添加购物车
    private fun addSelected(){
        if(selectedList == null){
            selectedList = ArrayList()
        }
        // Only the flagged spec is appended, so confirming the same spec twice adds two entries.
        weightList!!.forEach{
            if(it.isSelected) selectedList!!.add(it)
        }
        setTotalMoney()
    }

    /**
     * For each entry the low price is sku[0]*sku[2] and the high is sku[1]*sku[2]. For example,
     * sku [2.0, 3.0, 5.0] gives 10.0 and 15.0. The one-item branch yields the same result as the
     * loop.
     */
    private fun setTotalMoney(){

        var sumMinMoney = 0.0
        var sumMaxMoney = 0.0

        if(selectedList!!.size ==1){
            sumMinMoney = selectedList!![0].sku[0] * selectedList!![0].sku[2]
            sumMaxMoney = selectedList!![0].sku[1] * selectedList!![0].sku[2]
        }else{
            selectedList!!.forEach {
                sumMinMoney += (it.sku[0] * it.sku[2])
                sumMaxMoney += (it.sku[1] * it.sku[2])
            }
        }

        // Either sum at zero, including an empty list where the loop adds nothing, shows the dark
        // bar with total "0" and the no-goods label.
        if(sumMinMoney == 0.0 || sumMaxMoney == 0.0){
            rlLeft.setBackgroundResource(R.mipmap.xiadan_black_left)
            rlRight.setBackgroundResource(R.mipmap.xiadan_black_right)
            tvTotalMoney.text = "0"
            tvXiaDan.text = MethodUtils.getStringByID(this,R.string.nochoose_goods)
        }else{

            rlLeft.setBackgroundResource(R.mipmap.xiadan_left)
            rlRight.setBackgroundResource(R.mipmap.xiadan_right)
            // Shows the range as "low - high", each value formatted by
            // MethodUtils.getdoubleString.
            tvTotalMoney.text = "${MethodUtils.getdoubleString(sumMinMoney)} - ${MethodUtils.getdoubleString(sumMaxMoney)}"
            tvXiaDan.text = "去下单"
        }
    }

}
