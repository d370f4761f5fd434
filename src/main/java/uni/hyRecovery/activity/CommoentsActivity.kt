/*
 * Lets the user rate an order. It shows the order passed in the intent and collects an overall
 * grade, three star ratings, text and photos, then posts them through CommentViewModel. initData
 * fills the order summary and builds the photo grid. That grid is backed by imgList, which starts
 * with an empty string as the add slot at index 0; picked photos are appended after it. initView
 * wires the submit button, rating bars and radio group, and starts observing commentData. Each
 * reply closes the loading indicator opened on submit and shows either the server message or a
 * success window.
 */
package uni.hyRecovery.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import com.bumptech.glide.Glide
import java.io.File
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import uni.hyRecovery.R
import uni.hyRecovery.adapter.CommentsImgAdapter
import uni.hyRecovery.adapter.OrderDetailAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.UploadModel
import uni.hyRecovery.model.shop.CommentViewModel
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getBottomBasePopupwindow
import uni.hyRecovery.util.showSuccessWindow
import uni.hyRecovery.util.transform
import uni.hyRecovery.view.CustomPopupWindow

class CommoentsActivity : BaseActivity() {
    /**
     * Order being rated, read from the "data" extra. If the extra is missing it stays null, the
     * summary stays empty and submit sends order id 0.
     */
    var data: OrderStatusBean.DataDTO.DetailData? = null
    var imgAdater: CommentsImgAdapter? = null
    /**
     * score_face, score_num and score_time come from the attitude, weight and time rating bars.
     * Each holds a whole number and stays 0 if its bar is never touched.
     */
    var score_face = 0
    var score_num = 0
    var score_time = 0
    override fun getLayout(): Int {
        return R.layout.activity_commoents
    }

    val TAG = "CommoentsActivity"

    /**
     * Backing list of the photo grid, shared with CommentsImgAdapter. It holds local file paths
     * plus the empty add slot, which is filtered out before posting.
     */
    var imgList = arrayListOf<String>()
    var commentViewModel = CommentViewModel()
    /**
     * Overall grade from the radio group: 3 for good, 2 for normal, 1 for bad. It starts at 3, the
     * same value an unrecognised checked id gives.
     */
    var score = 3

    fun initRegisterData() {
        // A nonzero code is treated as failure and its msg is shown as a toast. Either way the
        // loading indicator started in initEvent is dismissed first.
        commentViewModel.commentData.observe(this) {
            dismissLoading()
            if (it.code != 0) {
                showToast(it.msg)
            } else {
                showSuccessWindow(this, "评价成功!")
            }

        }

    }


    override fun initData() {
        // The cast allows null, so a missing extra skips the whole summary block below while the
        // photo grid is still built.
        data = intent.getSerializableExtra("data") as OrderStatusBean.DataDTO.DetailData?
        Log.d(TAG, "DATA-------------->$data")
        data?.apply {
            findViewById<TextView>(R.id.tvPingJia).visibility = View.GONE
            findViewById<TextView>(R.id.tvOrderNum).text =
                MethodUtils.getStringByID(this@CommoentsActivity, R.string.order_num) + this.id
            findViewById<TextView>(R.id.tvOrderTime).text =
                this.time + "下单"
            // The total is the sum of price × quantity over all products, for example 12.5 × 2 + 3
            // × 1 = 28.0, formatted by NumberUtils.priceStr.
            var price = 0.00
            // Exactly one product gets the large row with its image and title. Any other count,
            // including zero, uses the three-column grid instead.
            if (this.products.size == 1) {
                findViewById<RelativeLayout>(R.id.rlOne).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rvGoods).visibility = View.GONE
                Glide.with(this@CommoentsActivity).load(this.products.get(0).img)
                    .into(findViewById<ImageView>(R.id.ivGoods))
                findViewById<TextView>(R.id.tvGoodsName).text =
                    this.products.get(0).title
                this.products.forEach {

                    price += (it.price.toDouble() * it.quantity.toDouble())

                }
                findViewById<TextView>(R.id.tvPrice).text =
                    "合计 ￥" + NumberUtils.priceStr(price)

            } else {
                findViewById<RelativeLayout>(R.id.rlOne).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rvGoods).visibility = View.VISIBLE
                MethodUtils.setRvGridLayout(findViewById<RecyclerView>(R.id.rvGoods), this@CommoentsActivity, 3)
                OrderDetailAdapter(
                    this@CommoentsActivity,
                    this.products as ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>, 5
                ).also {

                    findViewById<RecyclerView>(R.id.rvGoods).adapter = it
                }

                this.products.forEach {

                    price += (it.price.toDouble() * it.quantity.toDouble())

                }
                findViewById<TextView>(R.id.tvPrice).text =
                    "合计 ￥" + NumberUtils.priceStr(price)
            }

        }

        // the empty entry is the "add image" slot of the grid
        imgList.add("")
        imgAdater = CommentsImgAdapter(this@CommoentsActivity, imgList, true)
        MethodUtils.setRvGridLayout(findViewById<RecyclerView>(R.id.rvImg), this@CommoentsActivity, 4)
        findViewById<RecyclerView>(R.id.rvImg).adapter = imgAdater
        // Child clicks are dispatched by view id. Positions are grid positions, so they index
        // imgList directly, with the add slot at 0.
        imgAdater!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivAdd -> {
                    hideKeyBoard()
                    showChooseWindow()
                }
                R.id.ivClear -> {
                    // The list must shrink before notifyItemRemoved, or the adapter's item count
                    // would disagree with the notification.
                    imgList.removeAt(position)
                    imgAdater!!.notifyItemRemoved(position)
                }

                R.id.ivComments -> {

                    // The previewer gets only real paths, without the empty add slot at position 0,
                    // so the tapped photo is at position - 1 in it.
                    var list = arrayListOf<String>()
                    imgList.forEach {
                        if (it.isNotEmpty()) list.add(it)
                    }
                    BGAPhotoPreviewActivity.IntentBuilder(this@CommoentsActivity).run {
                        previewPhotos(list).currentPosition(position - 1)
                        startActivity(this.build())
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        initEvent()
        initRegisterData()
    }

    private fun initEvent() {
        // Only nonempty paths are sent as images, so the add slot never reaches the server, and
        // the text is trimmed. The loading indicator stays up until the commentData observer
        // receives a reply.
        findViewById<TextView>(R.id.tvSubmitComments).click {
            showLoading()
            commentViewModel.postComment(
                this@CommoentsActivity,
                data?.id?:0,
                score,
                score_time,
                score_num,
                score_face,
                findViewById<EditText>(R.id.etComments).text.toString().trim(),
                imgList.filter {
                    !TextUtils.isEmpty(it)
                },
                ""
            )
        }
        // Ratings are truncated by toInt, so 4.5 stars are stored as 4. The same holds for the
        // weight and attitude bars below.
        findViewById<MaterialRatingBar>(R.id.ratingTime).setOnRatingChangeListener { ratingBar, rating ->
            score_time = rating.toInt()
        }
        findViewById<MaterialRatingBar>(R.id.ratingWeight).setOnRatingChangeListener { ratingBar, rating ->
            score_num = rating.toInt()
        }
        findViewById<MaterialRatingBar>(R.id.ratingTaiDu).setOnRatingChangeListener { ratingBar, rating ->
            score_face = rating.toInt()
        }
        findViewById<RadioGroup>(R.id.rgComments).setOnCheckedChangeListener { group, checkedId ->
            score = when (checkedId) {
                R.id.rbGood -> 3
                R.id.rbNormal -> 2
                R.id.rbBad -> 1
                else -> 3
            }
        }
    }

    private fun showChooseWindow() {
        // Bottom popup with camera, gallery and cancel entries. Each choice dismisses the popup
        // before starting its pick.
        val basePopupwindow = getBottomBasePopupwindow(
            this@CommoentsActivity,
            R.layout.layout_choose_head_window
        )
        basePopupwindow.apply {
            setClickDismiss(R.id.cancle)
            showPopupWindow()
            setChildClick(R.id.tvCamera, object : CustomPopupWindow.ViewClickListener {
                override fun onClick(popuView: View) {
                    dismiss()
                    showCamera()
                }

            })

            setChildClick(R.id.tvPhoto, object : CustomPopupWindow.ViewClickListener {
                override fun onClick(popuView: View) {
                    dismiss()
                    // The count includes the add slot. With two photos already chosen, imgList has
                    // 3 entries and 4 - 3 = 1 is passed.
                    showPhoto(4 - imgList.size)
                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode != CAMERA_CODE) {
                // Gallery results arrive with an intent. Other request codes that carry data are
                // ignored.
                if (requestCode == PICTURE_CODE) {
                    val photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS")
                    photos?.let {
                        if (it.size > 0) {
                            // Gallery paths are appended after the add slot, so it stays at index
                            // 0 as the preview offset expects.
                            imgList.addAll(it)
                            imgAdater?.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                // A camera shot, with or without an intent (or RESULT_OK with no intent), takes
                // its file path from picpath. An empty path means nothing is added.
                if(picpath!= ""){
                    // The camera path goes to the end of the list, after the add slot and any
                    // earlier photos.
                    imgList.add(picpath)
                    imgAdater?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun uploadImg(imgPath: ArrayList<String>) {
        imgPath.forEachIndexed { index, s ->
            s?.let {
                UploadModel.uploadImg(this, File(it), "comments", null).transform(this)
                    .subscribe({
                        dismissLoading()
                        if (it.code != 0) {
                            showToast(it.msg)
                        } else {
                            imgList.add(0, it.data.url)
                            imgAdater!!.notifyDataSetChanged()
                            if (imgList.size == imgPath.size + 1) {
                                dismissLoading()
                                showToast(it.msg)
                            }

                        }
                    }, customError)
            }
        }

    }
}
