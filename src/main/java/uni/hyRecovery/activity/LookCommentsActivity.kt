/*
 * Shows a read-only view of an order's saved review. initData reads the order detail from the
 * intent, fills the order number, time, goods and total, then requests the review by order id.
 * initInfo runs only on a response with code 0 and copies the review into radio buttons, rating
 * bars, a text field and an image grid. Touch listeners that consume every event keep those
 * widgets showing the stored values without letting the user change them.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.view.View

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.activity_look_comments.*

import uni.hyRecovery.R
import uni.hyRecovery.adapter.CommentsImgAdapter
import uni.hyRecovery.adapter.OrderDetailAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.CommentsBean
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.OrderModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.transform

/**
 * 查看评价
 */
class LookCommentsActivity : BaseActivity() {
    /**
     * Detail of the order whose review is shown; it stays null when the intent has no "data"
     * extra, and then nothing is shown or requested.
     */
    var data: OrderStatusBean.DataDTO.DetailData? = null
    override fun getLayout(): Int {
        return R.layout.activity_look_comments
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitle("查看评价")
    }

    override fun initData() {
        data = intent.getSerializableExtra("data") as OrderStatusBean.DataDTO.DetailData?
        if (data == null){
            return
        }
        // The loading indicator is dismissed in the success callback of the review request below.
        showLoading()
        tvPingJia.visibility = View.GONE
        tvOrderNum.text  = MethodUtils.getStringByID(this,R.string.order_num)+data!!.id
        tvOrderTime.text  = data!!.time+"下单"
        // Exactly one product uses the large row with image and title; any other count uses a
        // three-column grid instead.
        if (data!!.products.size == 1){
            rlOne.visibility = View.VISIBLE
            rvGoods.visibility = View.GONE
            Glide.with(this).load(data!!.products[0].img).into(ivGoods)
            tvGoodsName.text = data!!.products[0].title
            // The total is the sum of price × quantity over all products, e.g. 2.50 × 3 + 1.00 × 2
            // = 9.50, formatted by NumberUtils.priceStr.
            var price = 0.00
            for (product in data!!.products) {
                price += product.price.toDouble() * product.quantity.toDouble()
            }
            tvPrice.text = "合计 ￥"+NumberUtils.priceStr(price)
        }else{
            rlOne.visibility = View.GONE
            rvGoods.visibility = View.VISIBLE
            MethodUtils.setRvGridLayout(rvGoods, this, 3)
            var orderDetailAdapter = OrderDetailAdapter(this,data!!.products as ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>,5)
            rvGoods.adapter = orderDetailAdapter
            var price = 0.00
            for (product in data!!.products) {
                price += product.price.toDouble() * product.quantity.toDouble()
            }
            tvPrice.text = "合计 ￥"+NumberUtils.priceStr(price)
        }

        // A response with a null or nonzero code shows its msg as a toast instead of filling the
        // review.
        OrderModel.getOrderComments(this,data!!.id)
                .transform(this)
                .subscribe({ bean ->
                    dismissLoading()
                    if (bean.code != null && bean.code == 0) {
                        initInfo(bean)
                    } else {
                        showToast(bean.msg)
                    }
                }, customError)
    }

    private fun initInfo(bean: CommentsBean) {
        // Score 1, 2 or 3 checks the bad, middle or good button; any other score leaves all three
        // unchecked. Each listener returns true, so touches are consumed and the checked state
        // can't be changed.
        rbBad.isChecked = bean.data.score == 1
        rbBad.setOnTouchListener { v, event -> true }
        rbMiddle.isChecked = bean.data.score == 2
        rbMiddle.setOnTouchListener { v, event -> true }
        rbGood.isChecked = bean.data.score == 3
        rbGood.setOnTouchListener { v, event -> true }
        // The three sub-ratings come from scoreTime, scoreNum and scoreFace, converted to float
        // for the rating bars.
        ratingTime.rating = bean.data.scoreTime.toFloat()
        ratingTime.setOnTouchListener { v, event -> true }
        ratingWeight.rating = bean.data.scoreNum.toFloat()
        ratingWeight.setOnTouchListener { v, event -> true }
        ratingTaiDu.rating = bean.data.scoreFace.toFloat()
        ratingTaiDu.setOnTouchListener { v, event -> true }
        // An empty message hides the text field.
        if (bean.data.message.isEmpty()) {
            etComments.visibility = View.GONE
        } else {
            etComments.visibility = View.VISIBLE
            etComments.setText(bean.data.message)
            etComments.setOnTouchListener { v, event -> true }
        }
        // imgs holds comma-separated paths; empty pieces from doubled or trailing commas are
        // dropped, e.g. "a.jpg,,b.jpg," gives two images.
        if (bean.data.imgs.isEmpty()) {
            rvImg.visibility = View.GONE
        } else {
            rvImg.visibility = View.VISIBLE
            val list: ArrayList<String> = ArrayList()
            list.addAll(bean.data.imgs.split(",").filter { it.isNotEmpty() })
            MethodUtils.setRvGridLayout(rvImg, this, 4)
            val imgAdapter = CommentsImgAdapter(this, list, false)
            rvImg.adapter = imgAdapter
            // Tapping an image opens a preview of the whole list, starting at the tapped position.
            imgAdapter.setOnItemClickListener { adapter, _, position ->
                BGAPhotoPreviewActivity.IntentBuilder(this)
                        .previewPhotos(list) // 当前预览的图片路径集合
                        .currentPosition(position) // 当前预览图片的索引
                        .build()
                        .apply { startActivity(this) }
            }
        }
    }
}
