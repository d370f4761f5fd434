/*
 * Covers the My tab's profile summary, the pay-code dialog, and editing the profile in
 * UserInfoActivity, each starting from a user logged in on the Backend. The avatar tests write a
 * small bitmap to disk and grant storage or camera permission through Robolectric. They then play
 * out the activity-for-result round trip by hand: take the intent the screen started, run the
 * other activity or skip it, and hand a result back with receiveResult. Each upload is confirmed
 * by matching the screen's upLoadImgPath to the single upload that Backend recorded.
 */
package uni.hyRecovery.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.widget.GridView
import android.widget.RadioButton
import android.widget.TextView
import backend.Backend
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uni.hyRecovery.R
import uni.hyRecovery.activity.UserInfoActivity
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.util.UserInfo
import java.io.File
import java.time.Duration

class ProfileTest : AccountBase() {

    @Test
    fun myTabShowsTheProfileSummary() {
        val phone = loggedIn()
        // A recycle booking of 10.5 shows as 10.50 in both the balance and the total field, while
        // the times field stays 0.
        Backend.book(phone, "recycle", "10.5", null)
        val my = myTab(main())
        val v = my.requireView()
        assertEquals("用户名: 用**", v.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("10.50", v.findViewById<TextView>(R.id.tvBalance).text.toString())
        assertEquals("10.50", v.findViewById<TextView>(R.id.tvTotalMoney).text.toString())
        assertEquals("0", v.findViewById<TextView>(R.id.tvTimes).text.toString())
        assertTrue(v.findViewById<TextView>(R.id.app_version_tv).text.startsWith("当前版本：v"))
    }

    @Test
    fun payCodeShowsTheBarcodeDialog() {
        val phone = loggedIn()
        val my = myTab(main())
        click(my.requireView().findViewById(R.id.tv_pay_code))
        // paycodeDialog exists only after the click, so the test waits for its dialog before
        // checking the backend pay code and the barcode image view.
        waitFor("barcode dialog") { my.paycodeDialog!!.dialog!!.isShowing }
        assertTrue(Backend.payCode(phone).isNotEmpty())
        shownInWindow<android.view.View>(R.id.code_iv)
    }

    @Test
    fun editProfileWithAvatarNicknameSexAndBirthday() {
        val phone = loggedIn()
        val main = main()
        val my = myTab(main)
        click(my.requireView().findViewById(R.id.ivHead))
        val info = next(main, UserInfoActivity::class.java)
        assertEquals(phone, info.text(R.id.tvPhoneNum))

        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png")
        photo.parentFile!!.mkdirs()
        // A 40x40 PNG in the public Pictures folder gives the photo picker one image at grid
        // position 0.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        info.tap(R.id.ivHead)
        click(shownInWindow(R.id.tvPhoto))
        // The picker is launched by the test itself with the captured intent, and its result is
        // later handed back to info.
        val asked = shadowOf(info).nextStartedActivityForResult
        val picker = launch(BGAPhotoPickerActivity::class.java, asked.intent)
        val grid = all<GridView>(picker.window.decorView).single()
        grid.performItemClick(grid, 0, 0)
        click(all<TextView>(picker.window.decorView).first { it.text.startsWith("确定") })
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The upload completes asynchronously, so the test waits for the screen to hold the
        // returned path.
        waitFor("avatar upload") { info.upLoadImgPath.isNotEmpty() }
        // Backend holds exactly one upload, filed under "ufaces"; its URL is what the save must
        // store as the face.
        val url = Backend.uploads().single().let { assertEquals("ufaces", it["dir"]); it["url"] as String }
        assertEquals(url, info.upLoadImgPath)

        info.type(R.id.etUserInfoName, "新名字")
        info.findViewById<RadioButton>(R.id.radioInfoWoman).performClick()
        info.tap(R.id.tvBirthDay)
        val picked = ShadowDialog.getLatestDialog().window!!.decorView
        // Setting the first wheel to item 90 must give a birthday in 1990, as the next assertion
        // checks.
        all<WheelView>(picked)[0].currentItem = 90
        click(all<TextView>(picked).first { it.text == "确定" })
        assertTrue(info.text(R.id.tvBirthDay).startsWith("1990-"))
        info.tap(R.id.tvInfoSave)
        waitFor("saved") { toast() == "保存成功" }
        // Advancing the main looper by one second lets a delayed close run before isFinishing is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(info.isFinishing)
        val user = Backend.user(phone)!!
        // The woman option is stored as sexy 0, and the stored birthday equals the text the screen
        // shows.
        assertEquals(listOf("新名字", 0, info.text(R.id.tvBirthDay), url), listOf(user["nick"], user["sexy"], user["birthday"], user["face"]))
        // The tab keeps the first character of the name and adds two asterisks, so 新名字 becomes
        // 新**. The tab updates without being reopened.
        assertEquals("用户名: 新**", my.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("新名字", UserInfo.userInfoBean!!.data.nick)
    }

    @Test
    fun avatarFromTheCameraIsUploaded() {
        loggedIn()
        val main = main()
        // menu from the base class opens My tab item 2, which leads to the profile screen.
        menu(myTab(main), 2)
        val info = next(main, UserInfoActivity::class.java)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        info.tap(R.id.ivHead)
        click(shownInWindow(R.id.tvCamera))
        val asked = shadowOf(info).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.action)
        // No camera runs. The test writes the JPEG itself to info.picpath, the file the screen
        // uploads once the capture result arrives.
        File(info.picpath).outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, Intent()) // a camera app may answer with an empty intent
        waitFor("avatar upload") { info.upLoadImgPath.isNotEmpty() }
        assertEquals(info.upLoadImgPath, Backend.uploads().single()["url"])
    }

    @Test
    fun profileSaveNeedsANicknameAndABirthday() {
        loggedIn()
        val main = main()
        menu(myTab(main), 2)
        val info = next(main, UserInfoActivity::class.java)
        // Clearing the nickname makes the save fail on the name check first. With a name but no
        // birthday, it then fails on the date check.
        info.type(R.id.etUserInfoName, "")
        info.tap(R.id.tvInfoSave)
        assertEquals("请输入昵称", toast())
        info.type(R.id.etUserInfoName, "新名字")
        info.tap(R.id.tvInfoSave)
        assertEquals("请选择出生日期", toast())
    }
}
