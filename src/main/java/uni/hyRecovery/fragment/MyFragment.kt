/*
 * Shows the user-center screen: a header with the signed-in user's avatar, name and totals, and a
 * fixed list of menu entries that open other screens. Header data is read from the shared UserInfo
 * holder. The fragment asks UserInfoViewModel to refresh on resume and whenever it is shown again.
 * The observer in initRegisterData writes a successful result back into UserInfo and redraws the
 * header. Pay-code requests go through the same view model, and the result opens the PayCodeDialog
 * built in initData.
 */
package uni.hyRecovery.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.AddressActivity
import uni.hyRecovery.activity.CourierOrderActivity
import uni.hyRecovery.activity.OrderHistoryActivity
import uni.hyRecovery.activity.UserInfoActivity
import uni.hyRecovery.activity.usercenter.accountsafe.AccountSafeActivity
import uni.hyRecovery.activity.usercenter.myaccount.MyAccountActivity
import uni.hyRecovery.activity.usercenter.vip.VipInfoActivity
import uni.hyRecovery.adapter.UserCenterAdapter
import uni.hyRecovery.base.BaseFragment
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.UserCenterBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.event.UserInfoEvent
import uni.hyRecovery.fragment.dialog.PayCodeDialog
import uni.hyRecovery.model.UserInfoViewModel
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.UpVersion
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.ext.doSomeDelay
import uni.hyRecovery.view.CustomTitle

class MyFragment : BaseFragment() {
    /**
     * Null until initData runs, so the pay-code observer reaches it through a safe call.
     */
    var paycodeDialog: PayCodeDialog? = null
    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    val TAG = "MyFragment"

    /**
     * Built directly rather than through a ViewModelProvider, so each fragment object gets its own
     * new instance.
     */
    val userViewModel: UserInfoViewModel = UserInfoViewModel()


    /**
     * Reads the title bar through the fragment's own view, not the parameter, so that view must
     * already be set when this runs.
     */
    override fun initView(view: View) {
        this.view?.findViewById<CustomTitle>(R.id.titleBar)!!.setTitle("我的")
        this.view?.findViewById<CustomTitle>(R.id.titleBar)!!.setBackVisible(View.GONE)
    }

    /**
     * The dialog is created before the observers are registered so it exists when a pay-code
     * result arrives. initUserInfo draws any cached UserInfo at once, before a refresh completes.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        paycodeDialog = PayCodeDialog(requireContext())
        initUserInfo()
        initRecycleView()
        initClick()
        initRegisterData()
    }

    /**
     * onHiddenChanged fires when the fragment is shown or hidden by a fragment transaction, which
     * does not trigger onResume. Both paths therefore request fresh user info.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "hidden-----------$hidden")
        if (!hidden) {
            userViewModel.getUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume-----------")

        userViewModel.getUserInfo()
    }

    /**
     * Every lookup uses !!, so this must run after the fragment's view exists.
     */
    private fun initClick() {
        view?.findViewById<View>(R.id.ivHead)!!.click {
            context!!.startActivity<UserInfoActivity>()
        }
        view?.findViewById<View>(R.id.ivVipCenter)!!.click {
            context!!.startActivity<VipInfoActivity>()
        }
        // Only requests the code here. The dialog opens later, from the payCodeResult observer.
        view?.findViewById<View>(R.id.tv_pay_code)!!.click {
            userViewModel.getPayCode()
        }

    }

    /**
     * Both observers use the fragment as lifecycle owner. They receive updates only while it is at
     * least started.
     */
    fun initRegisterData() {
        userViewModel.userInfoBean
            .observe(this, Observer<UserInfoBean> { bean ->
                if (bean.code == 0) {
                    UserInfo.isLogin = true

                    UserInfo.userInfoBean = bean
                    initUserInfo()
                }
            })

        userViewModel.payCodeResult.observe(this, Observer {
            Log.d(TAG, "付款余额码:${it.data.code}")
            // The returned code is placed unchanged into the query string of the image URL that
            // the dialog shows.
            paycodeDialog?.showDialog("https://api2.recovery.example/group/common/txm_img?code=${it.data.code}")
        })
    }

    /**
     * Does nothing while UserInfo.userInfoBean is null, so the header keeps its layout defaults
     * until the first successful fetch.
     */
    private fun initUserInfo() {

        UserInfo.userInfoBean?.let {
            // The face URL passes through NumberUtils.getImageRamdomNum with 100, loads with
            // my_head as the fallback image, and is cropped to a circle.
            Glide.with(mActivity)
                .load(NumberUtils.getImageRamdomNum(it.data.face, 100))
                .apply(MethodUtils.getGlideOpptions(R.mipmap.my_head))
                .apply(MethodUtils.getCircleOptions())
                .into(view?.findViewById<ImageView>(R.id.ivHead)!!)
            view?.findViewById<TextView>(R.id.tvUserName)!!.text =
                "用户名: ${MethodUtils.getFormatName(it.data.nick)}"
            view?.findViewById<TextView>(R.id.tvBalance)!!.text = "${it.data.coinTotal}"
            view?.findViewById<TextView>(R.id.tvTotalMoney)!!.text = "${it.data.sumIn}"
            view?.findViewById<TextView>(R.id.tvTimes)!!.text = "${it.data.countReceive}"
            // The version label is set only inside this block, so it stays empty until user info
            // exists.
            view?.findViewById<TextView>(R.id.app_version_tv)!!.text =
                "当前版本：v${UpVersion.getVersionName(context)}"
        }
    }

    /**
     * The order of these entries must match the positions in the when block below. Inserting or
     * moving an entry means renumbering those branches.
     */
    private fun initRecycleView() {
        val userCenterItems: ArrayList<UserCenterBean> = java.util.ArrayList()
        userCenterItems.add(UserCenterBean("我的地址", R.mipmap.my_address))
        userCenterItems.add(UserCenterBean("会员", R.mipmap.my_vip))
        userCenterItems.add(UserCenterBean("个人信息", R.mipmap.my_info))
        userCenterItems.add(UserCenterBean("账号安全", R.mipmap.my_safe))
        userCenterItems.add(UserCenterBean("我的账户", R.mipmap.my_account))
        userCenterItems.add(UserCenterBean("历史订单", R.mipmap.my_historty_order))
        userCenterItems.add(UserCenterBean("代取快递订单", R.mipmap.my_historty_order))
        userCenterItems.add(UserCenterBean("检测新版本", R.mipmap.my_update))
        userCenterItems.add(UserCenterBean("联系客服", R.mipmap.my_kefu))
        val userCenterAdapter = UserCenterAdapter(context!!, userCenterItems)
        MethodUtils.setRvVertical(view?.findViewById(R.id.rvCenter), context!!)
        view?.findViewById<RecyclerView>(R.id.rvCenter)!!
            .addItemDecoration(
                DividerItemDecoration(
                    context!!,
                    DividerItemDecoration.VERTICAL
                )
            )
        view?.findViewById<RecyclerView>(R.id.rvCenter)!!.adapter = userCenterAdapter

        // The handler runs its work inside doSomeDelay on the tapped item view, not directly.
        userCenterAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            view.doSomeDelay {
                when (position) {
                    0 -> {
                        // Passes the extra flag "usercenter" to the address screen.
                        context!!.startActivity<AddressActivity>(Pair("flag", "usercenter"))
                    }
                    1 -> {
                        context!!.startActivity<VipInfoActivity>()
                    }

                    2 -> {
                        context!!.startActivity<UserInfoActivity>()
                    }

                    3 -> {
                        context!!.startActivity<AccountSafeActivity>()

                    }
                    4 -> {
                        context!!.startActivity<MyAccountActivity>()
                    }
                    5 -> {
                        context!!.startActivity<OrderHistoryActivity>()
                    }
                    6 -> {
                        context!!.startActivity<CourierOrderActivity>()

                    }
                    7 -> {
                        //更新
                        var currentVersion = UpVersion.getVersionCode(mActivity)
                        // The remote version comes from the settings map key "apk_ver". A missing
                        // key throws through !!, and a non-integer value makes parseInt throw. For
                        // example, with local code 5, "6" starts the update and "5" shows the
                        // already-latest toast.
                        var ver =
                            Integer.parseInt(MyApplication.systemSettingMap.get("apk_ver")!!)
                        if (ver > currentVersion) {
                            UpVersion.upVersion(mActivity)
                        } else {
                            showToast("当前已是最新版本")
                        }
                    }
                    8 -> {
                        //联系客服
                        val builder =
                            QMUIDialog.MessageDialogBuilder(mActivity)
                        // The message dialog has a single action, and that action only dismisses
                        // it.
                        builder.setTitle("联系客服")
                            .setMessage("电话：000-0000000")
                            .addAction(
                                "确定",
                                object : QMUIDialogAction.ActionListener {
                                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                                        dialog?.dismiss()
                                    }
                                }).show()
                    }
                }
            }
        }
    }

    /**
     * Delivered only while this object is registered with EventBus. The event carries nothing used
     * here; it just redraws the header from UserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: UserInfoEvent) {
        initUserInfo()
    }


    /**
     * Supplies the layout that BaseFragment inflates for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }
}
