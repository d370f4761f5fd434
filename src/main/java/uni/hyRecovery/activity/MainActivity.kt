/*
 * Hosts the app's main screen: a bottom navigation bar and a row of image buttons that either swap
 * pages inside one container or open other activities, depending on login state. Taps flow through
 * switchTab or the navigation listener into switchFragment, which creates each fragment lazily,
 * hides the others and commits one transaction. When a token is saved, MainPresent loads user info
 * and system settings and reports back through getUserInfo and getSysSettingSuccess. Those
 * callbacks update the shared UserInfo and MyApplication.systemSettingMap. A first-run policy
 * dialog, an EventBus tab switch and a double-press back exit complete the screen.
 */
package uni.hyRecovery.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import kotlin.system.exitProcess
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.dialog.TipsDialog
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.LoginBean
import uni.hyRecovery.bean.SystemSettingBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.event.SubmitSuccessEvent
import uni.hyRecovery.fragment.HomeFragment
import uni.hyRecovery.fragment.KindFragment
import uni.hyRecovery.fragment.MyFragment
import uni.hyRecovery.fragment.OrderFragment
import uni.hyRecovery.fragment.StoreFragment
import uni.hyRecovery.iview.IMainView
import uni.hyRecovery.present.MainPresent
import uni.hyRecovery.util.FileUtils
import uni.hyRecovery.util.UpVersion
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.utilcode.util.SPUtils

/**
 * 主页兼MainActivity
 *
 */

class MainActivity : BaseActivity(), IMainView {
    /**
     * Time in milliseconds of the last back press, read by onKeyUp; because it starts at 0, the
     * first press never falls inside the exit window.
     */
    var firstTime: Long = 0

    /**
     * Each page is created the first time switchFragment shows it and is then reused, only shown
     * or hidden; null means it has not been added yet.
     */
    var homeFragment: HomeFragment? = null
    var kindFragment: KindFragment? = null
    var storeFragment: StoreFragment? = null
    var orderFragment: OrderFragment? = null
    var myFragment: MyFragment? = null

    val TAG = "MainActivity"
    /**
     * Kept in a field so the first-run dialog is built at most once per activity instance.
     */
    var policyDialog: TipsDialog? = null

    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    /**
     * Refreshes user info each time the screen comes back to the foreground, but only when a token
     * is saved under "user_data", so a login finished in another activity is picked up here.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume-------------------")
        if (!TextUtils.isEmpty(SPUtils.getInstance("user_data").getString("TOKEN"))) {
            present.getUserInfo()
        }
    }

    /**
     * Uses the same token check as onResume, but also loads the system settings, whose result
     * drives the version check in getSysSettingSuccess.
     */
    override fun initData() {
        if (!TextUtils.isEmpty(SPUtils.getInstance("user_data").getString("TOKEN"))) {
            present.getUserInfo()
            present.getSystemSetting()
        }
    }

    /**
     * Created on first access, which happens at the start of initView; the presenter receives this
     * activity both as a context and as the IMainView that gets results.
     */
    val present: MainPresent by lazy { MainPresent(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        present.attachView(this)
        // In the image-button row, kind opens a separate activity while order and my switch pages
        // in place; each login-guarded button sends a logged-out user to LoginActivity instead.
        ivHome.click {
            switchTab(0)
        }
        ivKind.click {
            if (UserInfo.isLogin) {//已登陆
                startActivity<KindActivity>(Pair("position", 0))
            } else {
                startActivity<LoginActivity>()
            }
        }
        ivStore.click {
            // Like the bottom bar's store item, this opens the shop activity; switchTab(2) has no
            // page.
            startActivity<ShopStoreActivity>()
        }
        // Index 3 shows StoreFragment in switchFragment, not OrderFragment.
        ivOrder.click {
            if (UserInfo.isLogin) {//已登陆
                switchTab(3)
            } else {
                startActivity<LoginActivity>()
            }
        }
        ivMy.click {
            if (UserInfo.isLogin) {//已登陆
                switchTab(4)
            } else {
                startActivity<LoginActivity>()
            }
        }


        // Index 0 of each array is the unselected color and index 1 the selected one, matching the
        // order of states below; the message item uses the red list and the other items the
        // primary color.
        val colors = intArrayOf(
            resources.getColor(R.color.color_666666),
            resources.getColor(R.color.color_ED1C24)
        )
        val themeColors = intArrayOf(
            resources.getColor(R.color.color_666666),
            resources.getColor(R.color.colorPrimary)
        )

        val states = arrayOf(
            intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected)
        )

        val themeColorList = ColorStateList(states, themeColors)
        val colorList = ColorStateList(states, colors)

        // Turns off tinting so the icons keep their own drawn colors, because the listener swaps
        // pressed and unpressed images itself.
        main_bottom_navigationview.setItemIconTintList(null)
        // Returning true marks the item selected, while returning false keeps the old selection.
        // False is returned for logged-out users, who are sent to login, and for the vip item,
        // which only opens the shop activity.
        main_bottom_navigationview.setOnNavigationItemSelectedListener {
            if (UserInfo.isLogin) {
                when (it.itemId) {
                    R.id.main_home_tag -> {
                        //设置底部菜单未选中字体颜色
                        main_bottom_navigationview.setItemTextColor(themeColorList)
                        //将底部菜单项全部状态切换为未选中状态
                        resetToDefaultIcon()
                        //将选中项设置为选中状态
                        it.setIcon(R.mipmap.home_press)
                        switchFragment(0)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.main_order_tag -> {
                        main_bottom_navigationview.setItemTextColor(themeColorList)
                        resetToDefaultIcon()
                        it.setIcon(R.mipmap.order_press)
                        switchFragment(1)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.main_vip_tag -> {
                        startActivity<ShopStoreActivity>()
                    }
                    // The message item shows the index 3 page, which is StoreFragment.
                    R.id.main_message_tag -> {
                        //设置底部菜单未选中字体颜色
                        main_bottom_navigationview.setItemTextColor(colorList)
                        //将底部菜单项全部状态切换为未选中状态
                        resetToDefaultIcon()
                        //将选中项设置为选中状态
                        it.setIcon(R.mipmap.shop_order_press)
                        switchFragment(3)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.main_mine_tag -> {
                        main_bottom_navigationview.setItemTextColor(themeColorList)
                        resetToDefaultIcon()
                        it.setIcon(R.mipmap.my_press)
                        switchFragment(4)
                        return@setOnNavigationItemSelectedListener true
                    }
                }
            } else {
                startActivity<LoginActivity>()
            }
            return@setOnNavigationItemSelectedListener false
        }
        // The home page is shown at startup without any login check.
        switchFragment(0)

        // A run_tag of 0 means the policy dialog has never been shown. It is set to 1000 before
        // the dialog opens, so the dialog does not appear on later launches as long as this
        // preference file is kept, even if the user leaves without answering.
        val spf = SPUtils.getInstance("user_data")
        if (spf.getInt("run_tag", 0) == 0) {
            if (policyDialog == null) {
                policyDialog = TipsDialog(this)
                    .setLeftBt {
                        finish()
                        exitProcess(0)
                    }
                    .setRifhtBt {

                    }
            }
            spf.put("run_tag", 1000)
            policyDialog?.showDialog()
        }
    }

    /**
     * 将所有按钮设置为默认状态（未选中状态）
     */
    private fun resetToDefaultIcon() {
        // Called before the chosen item's pressed icon is set, so only that one item ends up
        // showing a pressed image.
        main_bottom_navigationview.menu.findItem(R.id.main_home_tag).setIcon(R.mipmap.home_unpress)
        main_bottom_navigationview.menu.findItem(R.id.main_order_tag)
            .setIcon(R.mipmap.order_unpress)
        main_bottom_navigationview.menu.findItem(R.id.main_vip_tag)
            .setIcon(R.mipmap.shop_unpress)
        main_bottom_navigationview.menu.findItem(R.id.main_message_tag)
            .setIcon(R.mipmap.shop_order_unpress)
        main_bottom_navigationview.menu.findItem(R.id.main_mine_tag).setIcon(R.mipmap.my_unpress)
    }

    /**
     * Sets the pressed image on the matching button and unpressed on the other four, then shows
     * the page for the same index.
     */
    private fun switchTab(idx: Int) {
        when (idx) {
            0 -> {
                ivHome.setImageResource(R.mipmap.home_press)
                ivKind.setImageResource(R.mipmap.kind_unpress)
                ivStore.setImageResource(R.mipmap.store_unpress)
                ivOrder.setImageResource(R.mipmap.order_unpress)
                ivMy.setImageResource(R.mipmap.my_unpress)
            }
            1 -> {
                ivHome.setImageResource(R.mipmap.home_unpress)
                ivKind.setImageResource(R.mipmap.kind_press)
                ivStore.setImageResource(R.mipmap.store_unpress)
                ivOrder.setImageResource(R.mipmap.order_unpress)
                ivMy.setImageResource(R.mipmap.my_unpress)
            }
            2 -> {
                ivHome.setImageResource(R.mipmap.home_unpress)
                ivKind.setImageResource(R.mipmap.kind_unpress)
                ivStore.setImageResource(R.mipmap.store_press)
                ivOrder.setImageResource(R.mipmap.order_unpress)
                ivMy.setImageResource(R.mipmap.my_unpress)
            }
            3 -> {
                ivHome.setImageResource(R.mipmap.home_unpress)
                ivKind.setImageResource(R.mipmap.kind_unpress)
                ivStore.setImageResource(R.mipmap.store_unpress)
                ivOrder.setImageResource(R.mipmap.order_press)
                ivMy.setImageResource(R.mipmap.my_unpress)
            }
            4 -> {
                ivHome.setImageResource(R.mipmap.home_unpress)
                ivKind.setImageResource(R.mipmap.kind_unpress)
                ivStore.setImageResource(R.mipmap.store_unpress)
                ivOrder.setImageResource(R.mipmap.order_unpress)
                ivMy.setImageResource(R.mipmap.my_press)
            }
        }
        switchFragment(idx)
    }

    private fun switchFragment(idx: Int) {
        val fragmentManager = supportFragmentManager
        // Each switch uses one transaction: hide everything, then show the existing target or add
        // a new one tagged with its class name, so only one page is visible. An index with no
        // matching case still commits the transaction.
        val ft = fragmentManager.beginTransaction()
        when (idx) {
            0 -> {//首页
                //Fragment隐藏到显示的切换
                hideFragments(ft)
                if (homeFragment != null) ft.show(homeFragment!!)
                else {
                    homeFragment = HomeFragment.newInstance()
                    ft.add(
                        R.id.fragment_content,
                        homeFragment as Fragment,
                        HomeFragment::class.java.name
                    )
                }
            }
            1 -> {//订单
                //Fragment隐藏到显示的切换
                hideFragments(ft)
                if (orderFragment != null) ft.show(orderFragment!!)
                else {
                    orderFragment = OrderFragment.newInstance()
                    ft.add(
                        R.id.fragment_content,
                        orderFragment as Fragment,
                        OrderFragment::class.java.name
                    )
                }
            }
            3 -> {//商城订单
                hideFragments(ft)
                if (storeFragment != null) ft.show(storeFragment!!)
                else {
                    storeFragment = StoreFragment.newInstance()
                    ft.add(
                        R.id.fragment_content,
                        storeFragment as Fragment,
                        StoreFragment::class.java.name
                    )
                }
            }
            4 -> {//我的
                //Fragment隐藏到显示的切换
                hideFragments(ft)
                if (myFragment != null) ft.show(myFragment!!)
                else {
                    myFragment = MyFragment.newInstance()
                    ft.add(
                        R.id.fragment_content,
                        myFragment as Fragment,
                        MyFragment::class.java.name
                    )
                }
            }
        }
        // Allows the commit even after the activity's state has been saved, so a late tab switch
        // does not throw; the trade-off is that the change may be lost on restore.
        ft.commitAllowingStateLoss()
    }

    /**
     * 隐藏所有Fragment
     */
    private fun hideFragments(ft: FragmentTransaction) {
        // Every page created so far is hidden, whether or not it is visible now, and null ones are
        // skipped.
        if (homeFragment != null) ft.hide(homeFragment!!)
        if (kindFragment != null) ft.hide(kindFragment!!)
        if (storeFragment != null) ft.hide(storeFragment!!)
        if (orderFragment != null) ft.hide(orderFragment!!)
        if (myFragment != null) ft.hide(myFragment!!)
    }

    override fun loginSuccess(loginBean: LoginBean) {}

    /**
     * Result of present.getUserInfo. Code 0 stores the user data and marks the session as logged
     * in. Any other code clears the login through UserInfo.logout, so the login-guarded buttons
     * send the user to LoginActivity again.
     */
    override fun getUserInfo(userInfoBean: UserInfoBean) {
        if (userInfoBean.code == 0) {//登陆成功
            UserInfo.userInfoBean = userInfoBean
            UserInfo.isLogin = true
        } else {
            UserInfo.logout()
        }
    }

    override fun getSysSettingSuccess(bean: SystemSettingBean) {
        // Each setting is stored by field name as a string, overwriting any earlier value with the
        // same field.
        for (dto in bean.data) {
            Log.d(TAG, dto.field + "------------" + dto.value)
            MyApplication.systemSettingMap[dto.field] = dto.value.toString()
        }
        // Requires apk_ver to be present and numeric. For example, apk_ver "12" with an installed
        // version code of 11 starts the update. A value of 11 or lower instead removes any
        // leftover package at the app's "apk" storage path.
        if (MyApplication.systemSettingMap["apk_ver"]!!.toInt() > UpVersion.getVersionCode(this)) {//如果最新版大于当前版本
            UpVersion.upVersion(this)
        } else {
            val file = FileUtils.createAppStoragePath("apk")
            if (file!!.exists()) {//如果已是最新的版本,删除安装包
                file.delete()
            }
        }
    }

    /**
     * Runs on the main thread. event.index is a menu position, not an item id. Selecting the item
     * through setSelectedItemId runs the navigation listener above, including its login check and
     * page switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: SubmitSuccessEvent) {
        main_bottom_navigationview.setSelectedItemId(
            main_bottom_navigationview.menu.getItem(
                event.index
            ).itemId
        )
    }

    /**
     * Example: a press at 10,000 ms with firstTime 5,000 only shows the toast; a second press at
     * 11,500 comes 1,500 ms later, within 2,000, so the app exits. Every press resets firstTime,
     * and the back key is consumed, so the default back handling never runs.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val now = System.currentTimeMillis()
            if (now - firstTime <= 2000) {
                finish()
                exitProcess(0)
            } else {
                showToast("再按一次返回退出程序")
            }
            firstTime = now
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Pairs with attachView in initView so the presenter stops referring to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        present.detachView()
    }
}
