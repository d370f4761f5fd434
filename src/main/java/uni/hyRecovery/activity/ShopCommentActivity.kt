/*
 * Shows one order's goods and total, and either collects a new review or shows a stored one
 * read-only, depending on whether the order's isAppraise is 0. initView reads the order from the
 * "data" intent extra, sets the title and which inputs are visible, builds both grids and
 * registers the two observers. initData and the click handlers read that same order. For an order
 * already reviewed, initData requests the stored review, and updateWidget fills and locks the
 * inputs from the reply. In review mode, the scores, imgList and the text box are collected and
 * sent through CommentViewModel.postComment.
 */
package uni.hyRecovery.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import uni.hyRecovery.R
import uni.hyRecovery.adapter.CommentsImgAdapter
import uni.hyRecovery.adapter.shop.OrderGoodsListAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.CommentsBean
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.model.shop.CommentViewModel
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.getBottomBasePopupwindow
import uni.hyRecovery.util.showSuccessWindow
import uni.hyRecovery.view.CustomTitle

class ShopCommentActivity : BaseActivity() {
    val TAG = "ShopCommentActivity"

    /**
     * Null when the extra is missing; isAppraise == 0 is then false, so the screen behaves as for
     * an already reviewed order.
     */
    var data: OrderStatusBean.DataDTO.DetailData? = null
    /**
     * Starts at 3, the same value the radio mapping gives for any button other than bad or middle;
     * the three star scores stay 0 until their bar is changed.
     */
    var score: Int = 3
    var score_time: Int = 0
    var score_num: Int = 0
    var score_face: Int = 0
    /**
     * In review mode, index 0 holds an empty placeholder string, and real image paths follow it.
     */
    var imgList = arrayListOf<String>()
    var imgAdapter: CommentsImgAdapter? = null

    var commentViewModel = CommentViewModel()
    override fun initData() {
        // An order with isAppraise 0 has no stored review to load; otherwise the request goes out
        // with the order id, or 0 when data is null.
        if(data?.isAppraise==0) return
        commentViewModel.getOrderComments(data?.id ?: 0)
    }

    fun initRegisterData() {
        // Answers postComment; it dismisses the loading shown by the submit click before reporting
        // success or the server message.
        commentViewModel.commentData.observe(this) {
            dismissLoading()
            if (it.code != 0) showToast(it.msg) else {
                showSuccessWindow(this,"评价成功!")
            }
        }
        // Answers getOrderComments; a zero code fills the read-only view.
        commentViewModel.commentRecordData.observe(this) {
            if (it.code != 0) showToast(it.msg) else {
                updateWidget(it)
            }
        }
    }

    override fun getLayout() = R.layout.activity_shop_comment

    override fun initView(savedInstanceState: Bundle?) {
        // A nullable cast, so a missing extra yields null rather than an exception.
        data = intent.getSerializableExtra("data") as OrderStatusBean.DataDTO.DetailData?
        val title = findViewById<CustomTitle>(R.id.shop_comment_title)
        title.setTitle(if (data?.isAppraise == 0)title.resources.getString(R.string.pingjia)else title.resources.getString(R.string.look_pingjia))
        title.setBgImageResoun(R.mipmap.home_fragment_bg_pick)
        data?.let {
            findViewById<TextView>(R.id.order_id_tv).text = it.id.toString()
            findViewById<TextView>(R.id.order_create_tv).text = it.time + " 下单"
        }
        // The comment box and the submit button appear only in review mode.
        findViewById<EditText>(R.id.shop_comment_et).visibility = if (data?.isAppraise == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.shop_submit_bt).visibility = if (data?.isAppraise == 0) View.VISIBLE else View.GONE
        initRecycler()
        initRegisterData()
    }

    fun initRecycler() {
        val mRecycler = findViewById<RecyclerView>(R.id.goods_recyc)
        mRecycler.apply {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollHorizontally() = false
                override fun canScrollVertically() = false
            }
            adapter = OrderGoodsListAdapter(1, data?.products as java.util.ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>)
        }
        // The count comes from products, or 0 when products is null.
        findViewById<TextView>(R.id.tvNum).text = "共${NumberUtils.toChinese(data?.products?.size ?: 0)}件"
        // The shown total is fee plus price, each parsed as a Double with "0" when null; for
        // example, fee "5" and price "12.5" give 17.5 before priceStr formats it.
        findViewById<TextView>(R.id.total_money_tv).text = NumberUtils.priceStr((data?.fee ?: "0").toDouble() + (data?.price ?: "0").toDouble()).toString()
        data?.let {
            // Adds the empty placeholder at index 0 only in review mode; submit and preview both
            // filter it out.
            if(it.isAppraise==0)imgList.add("")
        }
        // The third argument is true only when an order exists and is not yet reviewed.
        imgAdapter = CommentsImgAdapter(this@ShopCommentActivity, imgList, data!=null&&data?.isAppraise==0)
        findViewById<RecyclerView>(R.id.img_recyc).apply {
            layoutManager = object : GridLayoutManager(context, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            adapter = imgAdapter
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        findViewById<MaterialRatingBar>(R.id.ratingTime).setOnRatingChangeListener { materialRatingBar, rating -> score_time = rating.toInt() }
        findViewById<MaterialRatingBar>(R.id.ratingWeight).setOnRatingChangeListener { ratingBar, rating -> score_num = rating.toInt() }
        findViewById<MaterialRatingBar>(R.id.ratingTaiDu).setOnRatingChangeListener { ratingBar, rating -> score_face = rating.toInt() }
        findViewById<RadioGroup>(R.id.rgComments).let {
            it.setOnTouchListener { v, event -> !(data != null && data?.isAppraise == 0) }
            it.setOnCheckedChangeListener { group, checkedId ->
                score = when (checkedId) {
                    R.id.shop_goods_bad_rt -> 1
                    R.id.shop_goods_midel_rt -> 2
                    else -> 3
                }
            }
        }
        imgAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivAdd -> {
                    hideKeyBoard()
                    showChooseWindow()
                }
                R.id.ivClear -> {
                    // Adapter positions equal imgList indices here, because the placeholder is
                    // itself an entry of imgList.
                    imgList.removeAt(position)
                    imgAdapter!!.notifyItemRemoved(position)
                }
                R.id.ivComments -> {
                    // The preview list drops the placeholder, so in review mode each adapter
                    // position is one ahead of its preview index; tapping position 2 opens preview
                    // index 1.
                    val list = arrayListOf<String>()
                    imgList.forEach { if (it.isNotEmpty()) list.add(it) }
                    BGAPhotoPreviewActivity.IntentBuilder(this)
                        .previewPhotos(list)
                        .currentPosition(if(data!=null&&data?.isAppraise==0)(position-1) else position)
                        .build()
                        .also {
                            startActivity(it) }
                }
                else -> {}
            }

        }
        findViewById<TextView>(R.id.shop_submit_bt).setOnClickListener { view ->
            showLoading()
            // Sends the order id, all four scores, the trimmed text and the image paths with the
            // placeholder removed; the loading shown here ends in the commentData observer.
            commentViewModel.postComment(
                this@ShopCommentActivity, data?.id ?: 0, score, score_time, score_num, score_face,
                findViewById<EditText>(R.id.shop_comment_et).text.toString().trim(),
                imgList.filter { !TextUtils.isEmpty(it) },""
            )
        }
    }

    /**
     * Mirrors a stored review. The radio button whose score matches is checked, and a score
     * outside 1 to 3 checks none. Each touch listener returns true, which consumes the touch so
     * the restored values cannot be edited.
     */
    fun updateWidget(bean: CommentsBean) {
        findViewById<RadioButton>(R.id.shop_goods_bad_rt).let { bt->
            bt.isChecked = bean.data.score == 1
            bt.setOnTouchListener { v, event -> true }
        }
        findViewById<RadioButton>(R.id.shop_goods_midel_rt).let { bt->
            bt.isChecked = bean.data.score == 2
            bt.setOnTouchListener { v, event -> true }
        }
        findViewById<RadioButton>(R.id.shop_goods_rt).let { bt->
            bt.isChecked = bean.data.score == 3
            bt.setOnTouchListener { v, event -> true }
        }
        findViewById<MaterialRatingBar>(R.id.ratingTime).apply {
            rating = bean.data.scoreTime.toFloat()
            setOnTouchListener { v, event ->
               true
            }
        }
        findViewById<MaterialRatingBar>(R.id.ratingWeight).apply {
                rating = bean.data.scoreNum.toFloat()
            setOnTouchListener { v, event ->
                true
            }
        }
        findViewById<MaterialRatingBar>(R.id.ratingTaiDu).apply {
                rating = bean.data.scoreFace.toFloat()
            setOnTouchListener { v, event ->
                true
            }
        }
        findViewById<EditText>(R.id.shop_comment_et).apply {
            // The message box is hidden when the stored message is empty.
            visibility = if(bean.data.message.isEmpty()) View.GONE else View.VISIBLE
            setText(bean.data.message)
            setOnTouchListener { v, event ->
                true
            }
        }
        Log.d(TAG, "图片----------"+bean.data.imgs)
        // The stored images arrive as one comma-separated string; empty pieces are dropped, so
        // "a.jpg,,b.jpg" becomes [a.jpg, b.jpg], and these replace the whole list with no
        // placeholder.
        var list = bean.data.imgs.split(",").filter { it.isNotEmpty() }
        imgList.clear()
        imgList.addAll(list)
        Log.d(TAG, "图片02----------"+imgList)
        imgAdapter?.notifyDataSetChanged()
    }

    /**
     * 弹出底部框
     */
    private fun showChooseWindow() {
        // A bottom popup with camera, photo and cancel choices; cancel only dismisses it.
        val bottom = getBottomBasePopupwindow(this, R.layout.layout_choose_head_window);
        bottom.setClickDismiss(R.id.tvCancel)
        bottom.showPopupWindow()
        bottom.setChildClick(R.id.tvCamera, View.OnClickListener {
            bottom.dismiss()
            // The size check counts the placeholder: with "" and three images the size is 4, so
            // further images are refused. The gallery is asked for at most 4 - size images, so
            // with only the placeholder it gets 3.
            if (imgList.size >= 4) showToast("图片已达上限") else showCamera()
        })
        bottom.setChildClick(R.id.tvPhoto, View.OnClickListener {
            bottom.dismiss()
            if (imgList.size >= 4) showToast("图片已达上限") else showPhoto(4 - imgList.size)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // A camera capture, or any result without an Intent, has its photo at picpath. An
            // empty picpath adds nothing.
            if (data == null || requestCode == CAMERA_CODE) {// 相机
                if (picpath != "" ) {
                    imgList.add(picpath)
                    imgAdapter?.notifyDataSetChanged()
                }
            } else {
                // Gallery results carry the selected paths in EXTRA_SELECTED_PHOTOS; an empty or
                // absent list leaves imgList unchanged.
                if (requestCode == PICTURE_CODE) data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS")?.let {
                    if (it.size > 0) {
                        imgList.addAll(it)
                        imgAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
