/*
 * Serves as the base for the app's screens. onCreate inflates getLayout, adds the activity to
 * ActivityCollect and registers it with EventBus, then calls initView, initViewClick and initData
 * in that order; onDestroy undoes the registration. While registered, each ThrowabaleEvent is
 * routed to getError, which by default hides the shared loading popup and toasts the message.
 * Subclasses also get permission-checked helpers that start the camera or the photo picker with
 * the request codes held here.
 */
package uni.hyRecovery.base

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.hyRecovery.R
import uni.hyRecovery.event.ThrowabaleEvent
import uni.hyRecovery.util.ActivityCollect
import uni.hyRecovery.util.CameraUtil
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.view.CustomPopupWindow
import android.view.inputmethod.InputMethodManager

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Created on the first showLoading call and reused afterwards; it stays null until then.
     */
    protected var loadingDailog: CustomPopupWindow? = null
    val rxPermissions: RxPermissions = RxPermissions(this)
    /**
     * Holds the path returned by CameraUtil.takePicture when showCamera starts the camera; it is
     * empty until then and overwritten on each launch.
     */
    var picpath = ""
    /**
     * Request code for the photo picker started by showPhoto; CAMERA_CODE below is the code passed
     * to CameraUtil.takePicture.
     */
    val PICTURE_CODE = 100
    val CAMERA_CODE = 50

    abstract fun getLayout(): Int


    /**
     * Applies a default Configuration, whose font scale is 1, on every call, so scaled text sizes
     * ignore the user's system font-size setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before initView so subclasses can look up their views there.
        setContentView(getLayout())
        ActivityCollect.addActivity(this)
        Log.e("activityName:", javaClass.simpleName)
        // Registering before the init hooks means events posted while they run already reach this
        // activity.
        EventBus.getDefault().register(this)
        initView(savedInstanceState)
        initViewClick()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ActivityCollect.removeActivity(this)
    }

    abstract fun initData()
    protected open fun initViewClick() {}
    abstract fun initView(savedInstanceState: Bundle?)
    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 隐藏系统底部导航栏
     */
    fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT in 12..18) {
            // API 12 to 18, for example SDK 16, only hide the navigation bar, because immersive
            // sticky mode exists only from API 19 in the next branch; below 12 neither branch
            // runs.
            val decorView = window.decorView
            decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            val decorView = window.decorView
            val uiOptions =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
            // IMMERSIVE_STICKY hides the bars again after a swipe shows them, and the layout flags
            // let content draw behind them without resizing.
            decorView.systemUiVisibility = uiOptions
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    fun showLoading() {
        if (loadingDailog == null) {
            loadingDailog = getCenterBasePopupwindow(this, R.layout.layout_loading)
                .apply {
                    // The popup cannot be closed by tapping outside it, so it stays until
                    // dismissLoading is called.
                    setOutSideDismiss(false)
                }

        }
        // The isShowing check lets showLoading be called repeatedly without showing the popup
        // twice.
        if (!loadingDailog!!.isShowing) loadingDailog!!.showPopupWindow()
    }

    fun dismissLoading() {
        loadingDailog?.dismiss()
    }

    /**
     * Open so subclasses can handle errors differently; the default closes the loading popup so a
     * failed request does not leave it on screen.
     */
    open fun getError(msg: String) {
        dismissLoading()
        showToast(msg)
    }

    /**
     * EventBus delivers each posted ThrowabaleEvent on the main thread to every BaseActivity
     * between its onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: ThrowabaleEvent) {
        getError(event.msg)
    }

    fun hideNavigationBar() {
        // Without an immersive flag, Android clears these flags on the next touch and the bars
        // come back, unlike hideBottomUIMenu on API 19 and above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyBoard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 隐藏软键盘
        if (imm.isActive && currentFocus != null) {
            // Both the focused view and its window token must exist because the keyboard is hidden
            // through the token; HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED in
            // place.
            if (currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    protected fun showCamera() {
        // requestEachCombined emits one Permission for both. It is granted only if both are
        // granted, a rationale case if one was denied but can still be asked for, and otherwise at
        // least one was denied permanently.
        rxPermissions
            .requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe(
                { permission -> // will emit 1 Permission object
                    if (permission.granted) { // 已经授权

                        // The returned path is kept in picpath, and the camera result comes back
                        // with CAMERA_CODE.
                        picpath = CameraUtil.takePicture(this, CAMERA_CODE)
                    } else if (permission.shouldShowRequestPermissionRationale) { // 拒绝

                        AlertDialog.Builder(this@BaseActivity)
                            .setMessage("拍照需要获取内存卡读写权限，相机权限")
                            .setPositiveButton(
                                "确定"
                            ) { dialog, which ->
                                dialog.dismiss()
                                // Asks again by re-entering showCamera, so each confirmation
                                // repeats the whole request.
                                showCamera()
                            }
                            .setNegativeButton(
                                "取消"
                            ) { dialog, which -> dialog.dismiss() }.show()
                    } else {
                        // 拒绝，永不提示
                        AlertDialog.Builder(this@BaseActivity)
                            .setMessage("拍照需要获取内存卡读写权限，相机权限")
                            .setPositiveButton(
                                "确定"
                            ) { dialog, which ->
                                dialog.dismiss()
                                // 去开启权限
                                val uri = Uri.parse("package:$packageName")
                                // A permanently denied permission can only be granted from the
                                // app's system settings page, and nothing retries when the user
                                // returns.
                                startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        uri
                                    )
                                )
                            }
                            .setNegativeButton(
                                "取消"
                            ) { dialog, which -> dialog.dismiss() }.show()
                    }
                })

    }

    protected fun showPhoto(selectNum: Int) {
        rxPermissions.requestEachCombined(
            Manifest.permission
                .WRITE_EXTERNAL_STORAGE
        )
            .subscribe(
                { permission ->    // will emit 1 Permission object
                    if (permission.granted) {// 已经授权
                        // maxChooseCount maps -1 to 1, so showPhoto(-1) allows one photo and
                        // showPhoto(3) allows up to three; the result arrives with PICTURE_CODE.
                        startActivityForResult(
                            BGAPhotoPickerActivity.IntentBuilder(this)
                                .maxChooseCount(if (selectNum == -1) 1 else selectNum) // 图片选择张数的最大值
                                .selectedPhotos(null) // 当前已选中的图片路径集合
                                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                .build(),
                            PICTURE_CODE
                        )
                    } else if (permission.shouldShowRequestPermissionRationale) { // 拒绝

                        AlertDialog.Builder(this@BaseActivity)
                            .setMessage("获取图片需要内存卡读权限")
                            .setPositiveButton(
                                "确定"
                            ) { dialog, _ ->
                                dialog.dismiss()
                                // Retries with the same limit, with -1 already mapped to 1.
                                showPhoto(
                                    if (selectNum == -1) 1 else selectNum
                                )
                            }
                            .setNegativeButton(
                                "取消"
                            ) { dialog, which -> dialog.dismiss() }
                            .show()
                    } else {
                        // 拒绝，永不提示
                        AlertDialog.Builder(this@BaseActivity)
                            .setMessage("获取图片需要内存卡读权限")
                            .setPositiveButton(
                                "确定"
                            ) { dialog, which ->
                                dialog.dismiss()
                                // 去开启权限
                                val uri = Uri.parse("package:$packageName")
                                startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        uri
                                    )
                                )
                            }
                            .setNegativeButton(
                                "取消"
                            ) { dialog, which -> dialog.dismiss() }.show()
                    }
                })
    }

}
