/*
 * Lets the user view and edit their profile. The avatar, nickname, phone, sex and birthday are
 * filled from UserInfo.userInfoBean, and click handlers drive editing. A new avatar comes back
 * through onActivityResult, is compressed with Luban and uploaded, and its server URL is kept in
 * upLoadImgPath. Saving sends that URL with the form fields through LoginModel.updateUserInfo, so
 * a new avatar reaches the profile only if its upload finished before save is pressed. On success
 * the cached bean is replaced, a UserInfoEvent is posted and the screen closes.
 */
package uni.hyRecovery.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide

import java.io.File
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_user_info.*

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.event.UserInfoEvent
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.model.UploadModel
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.click
import uni.hyRecovery.util.transform
import uni.hyRecovery.util.getBottomBasePopupwindow

class UserInfoActivity : BaseActivity() {

    /**
     * Server URL of the last avatar upload that returned code 0; it stays empty until then and is
     * sent as-is by updateInfo.
     */
    var upLoadImgPath = ""

    val SD_APP_DIR_NAME = "hy"
    val PHOTO_DIR_NAME = "photo"

    override fun initData() {
        initUserInfo()
    }


    private fun initUserInfo() {
        val userInfoBean = UserInfo.userInfoBean
        if (userInfoBean != null) {
            Glide.with(this).load(NumberUtils.getImageRamdomNum(userInfoBean.data.face, 100)).apply(MethodUtils.getGlideOpptions(R.mipmap.my_head)).apply(MethodUtils.getCircleOptions()).into(ivHead)
            etUserInfoName.setText(userInfoBean.data.nick)
            tvPhoneNum.text = userInfoBean.data.uname
            val sexy = userInfoBean.data.sexy
            // Only sexy == 1 selects the man button; null, 0 or any other value selects the woman
            // button, which updateInfo sends back as 0.
            if (sexy != null && sexy == 1) {
                rgUserInfoSex.check(radioInfoMan.id)
            } else {
                rgUserInfoSex.check(radioInfoWoman.id)
            }
            tvBirthDay.text = userInfoBean.data.birthday
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar_info.setTitle("个人信息")
        initClick()

    }

    private fun initClick() {
        ivHead.click {
            hideKeyBoard()
            showChooseWindow()
        }

        tvInfoSave.click {
            hideKeyBoard()
            // Both checks run before showLoading, so a rejected form never leaves the loading
            // indicator up; the avatar is optional.
            if (etUserInfoName.text.toString().isEmpty()) {
                showToast("请输入昵称")
                return@click
            }
            if (tvBirthDay.text.toString().isEmpty()) {
                showToast("请选择出生日期")
                return@click
            }
            showLoading()
            updateInfo()


        }

        tvBirthDay.click {
            hideKeyBoard()
            showTimeWindow()
        }

    }

    private fun updateInfo() {
        // Sex is sent as 1 when the man button is checked, else 0; the birthday is whatever text
        // tvBirthDay holds, from the bean or the picker.
        LoginModel.updateUserInfo(this, upLoadImgPath, etUserInfoName.text.toString(), if (rgUserInfoSex.checkedRadioButtonId == radioInfoMan.id) 1 else 0, tvBirthDay.text.toString())
                .transform(this)
                .subscribe({
                    dismissLoading()
                    showToast(it.msg)
                    // Only code 0 replaces the cached bean, so UserInfoEvent listeners read the
                    // new data; the 1000 ms delay keeps the toast visible before finish.
                    if (it.code == 0) {
                        UserInfo.userInfoBean = it
                        EventBus.getDefault().post(UserInfoEvent())
                        Handler().postDelayed({
                            finish()
                        }, 1000)

                    }
                }, customError)


    }

    private fun showChooseWindow(){
        val basePopupWindow = getBottomBasePopupwindow(this,R.layout.layout_choose_head_window)
        basePopupWindow.setClickDismiss(R.id.llcancelWindow)
        basePopupWindow.showPopupWindow()
        // Each option dismisses the popup if it is still showing, then starts its picker;
        // onActivityResult uploads only the first selected path.
        basePopupWindow.setChildClick(R.id.tvCamera){
            if (basePopupWindow.isShowing){
                basePopupWindow.dismiss()
            }
            showCamera()
        }

        basePopupWindow.setChildClick(R.id.tvPhoto){
            if (basePopupWindow.isShowing){
                basePopupWindow.dismiss()
            }
            showPhoto( 1)
        }
    }
    private fun showTimeWindow(){
        // The range runs from January 1900, on the current day of month, up to now, and the picker
        // opens on the current date; a pick is written as yyyy-MM-dd.
        val startDate: Calendar = Calendar.getInstance()
        startDate.set(Calendar.YEAR, 1900)
        startDate.set(Calendar.MONTH, Calendar.JANUARY)

        val endDate = Calendar.getInstance()

        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            tvBirthDay.setText(MethodUtils.getDateToString(date, "yyyy-MM-dd"))
        }).setRangDate(startDate, endDate).build()

        pvTime.setDate(Calendar.getInstance())
        pvTime.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Gallery results are read from EXTRA_SELECTED_PHOTOS; a camera request, or any result
            // without data, goes to the else branch, which uploads picpath if it is not empty.
            if (data != null && requestCode != CAMERA_CODE) {
                when (requestCode) {

                    PICTURE_CODE -> {
                        var selectList = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS")
                        if (selectList != null && selectList.size > 0) {
                            uploadImg(selectList[0])
                        }
                    }
                }

            } else {
                // The camera, with or without intent data: the picture is at picpath
                if (picpath != "") {
                    uploadImg(picpath)
                }
            }
        }
    }


    private fun uploadImg(imgPath: String) {
        showLoading()
        Log.d("uploadImg", "imgPath-------${imgPath}")
        // The filter rejects empty paths and paths ending in .gif, in any letter case.
        Luban.with(this)
                .load(imgPath)
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File?) {
                        if (file == null) {
                            Toast.makeText(this@UserInfoActivity, "图片不存在", Toast.LENGTH_SHORT).show()
                            return
                        }

                        // The upload name is the compressed file's name cut at its last dot, e.g.
                        // abc.jpg gives abc.
                        val fileName =
                                file.name.substring(0, file.name.lastIndexOf("."))
                        Log.d("uploadImg", "file.NAME-------$fileName---path--${file.path}")
                        UploadModel.uploadImg(this@UserInfoActivity, file, "ufaces", fileName)
                                .transform(this@UserInfoActivity)
                                .subscribe({
                                    dismissLoading()
                                    showToast(it.msg)
                                    if (it.code == 0) {
                                        // The server URL is kept for the save request, while the
                                        // avatar is drawn from the local imgPath rather than the
                                        // uploaded copy.
                                        upLoadImgPath = it.data.url
                                        Glide.with(this@UserInfoActivity).load(imgPath).apply(MethodUtils.getGlideOpptions(R.mipmap.my_head)).apply(MethodUtils.getCircleOptions()).into(ivHead)
                                    }
                                }, customError)
                    }

                    override fun onStart() {}

                    // A compression failure only logs and hides the loading indicator;
                    // upLoadImgPath keeps its previous value.
                    override fun onError(e: Throwable?) {
                        Log.i("TAG", "压缩图片 出错 : $e")
                        dismissLoading()
                    }


                }).launch()//启动压缩
    }


    override fun getLayout(): Int {
        return R.layout.activity_user_info
    }

}
