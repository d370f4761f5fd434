/*
 * Shows one page-by-page list of shop orders, filtered by the status `type` and by `orderType`,
 * and lets the user pay, cancel, confirm, review or phone about an order. Each request goes
 * through ShopOrderViewModel, and the result comes back through a LiveData observer set up in
 * registerData. Each row click stores its row in clickPosition first, and the later observers and
 * the pay dialog act on that row. A Alipay or coin payment ends in one of the three
 * PayResultListener callbacks. A WeChat payment ends in a WechatPayEvent; each successful path
 * reloads page 1.
 */
package uni.hyRecovery.fragment.shop

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.ShopCommentActivity
import uni.hyRecovery.activity.dialog.PayOrderDialog
import uni.hyRecovery.adapter.shop.OrderConfirmAdapter
import uni.hyRecovery.adapter.shop.OrderListAdapter
import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.adapter.shop.PayTypeBean
import uni.hyRecovery.base.BaseFragment
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.event.WechatPayEvent
import uni.hyRecovery.model.shop.ShopOrderViewModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.pay.AliPayReultBean
import uni.hyRecovery.util.pay.PayListenerUtils
import uni.hyRecovery.util.pay.PayResultListener
import uni.hyRecovery.util.pay.PayUtil

class OrderListFragment(var type: Int = 0, var orderType:Int = 1) : BaseFragment(),
    PayResultListener {

    init {
        // Kept in the arguments too: a fragment the system restores is built empty and reads them
        // back in onCreate.
        arguments = Bundle().apply { putInt("type", type); putInt("orderType", orderType) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These override the constructor values, so a restored fragment gets the saved type and
        // orderType rather than the defaults 0 and 1.
        type = requireArguments().getInt("type")
        orderType = requireArguments().getInt("orderType")
    }


    val TAG = "OrderListFragment"

    /**
     * The fragment owns this view model outright, so its LiveData lives as long as the fragment.
     */
    var shopOrderViewModel = ShopOrderViewModel()
    /**
     * This is the last page the server returned. It changes only on a successful non-empty load,
     * so a failed or empty load-more asks for the same next page again.
     */
    var page = 1
    /**
     * This is true only while a load-more is running. It decides whether an empty reply clears the
     * list.
     */
    var loadMore = false
    /**
     * The adapter gets this same list in initRecyclerview, so every change made here must be
     * followed by notifyDataSetChanged.
     */
    var dataList = ArrayList<OrderStatusBean.DataDTO.DetailData>()
    var orderAdapter: BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData, BaseViewHolder>? =
        null
    /**
     * Stays -1 until a row is clicked. The pay dialog and the cancel, confirm and user-info
     * observers all read it.
     */
    var clickPosition = -1
    var payDialog: PayOrderDialog? = null
    var payType: PayType? = null

    /**
     * Index 2 must stay the COIN entry, because the user-info observer overwrites its desc with
     * the current usable balance.
     */
    var payTypeBeanList = arrayListOf(
        PayTypeBean(PayType.ALI, "支付宝", R.mipmap.alipay, 1),
        PayTypeBean(PayType.WECHAT, "微信", R.mipmap.wechat, 1),
        PayTypeBean(
            PayType.COIN,
            "余额支付",
            R.mipmap.coin_icon,
            1,
            "(￥${UserInfo.userInfoBean?.data?.coin ?: "0.00"})"
        ),
    )

    override fun getLayoutId(): Int = R.layout.fragment_shop_order

    /**
     * Receives the WeChat result on the main thread. payCode 0 counts as success; any other code
     * only hides the loading indicator left on from the WeChat request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun Event(event: WechatPayEvent) {
        Log.d(TAG, "Event-----${event}")
        dismissLoading()
        if (event.payCode == 0) {
            if (type == 0) {
                loadMore = false
                shopOrderViewModel.getOrderList(1, type,orderType)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops WechatPayEvent delivery once the view and its observers are gone.
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View) {
        // This listener is removed only in onDestroy, not when the view is destroyed.
        PayListenerUtils.getInstance().addListener(this)
        initFreshWidget()
        initRecyclerview()
        registerData()
        initDialog()
        initClick()
    }

    fun initFreshWidget() {
        requireView().findViewById<SmartRefreshLayout>(R.id.shop_refreshLayout)
            .apply {
                setEnableRefresh(true)
                setOnRefreshListener {
                    loadMore = false
                    shopOrderViewModel.getOrderList(1, type,orderType)
                }
                setEnableLoadMore(true)
                setOnLoadMoreListener {
                    loadMore = true
                    // For example, after page 3 has loaded this asks for page 4, and page is
                    // updated only when page 4 actually returns rows.
                    shopOrderViewModel.getOrderList(page + 1, type,orderType)
                }
            }
    }

    fun initDialog() {
        payDialog = PayOrderDialog(requireContext(), object : PayOrderDialog.PayListener {
            override fun goPay(type: PayType, password: String) {
                showLoading()
                payType = type
                // clickPosition was set by the go_pay click that opened this dialog, so the order
                // paid is the one on that row.
                shopOrderViewModel.pay(dataList[clickPosition].id.toString(), type, password)
            }

            override fun binInfo(payType: PayType) {

            }
        })
    }

    fun initRecyclerview() {
        // Type 4 uses the confirm-style row layout, and every other type uses the plain order row;
        // both share dataList.
        orderAdapter = if (type == 4) {
            OrderConfirmAdapter(type,orderType,dataList)
        } else {
            OrderListAdapter(type,orderType, dataList)
        }
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.empty_item, null)
        orderAdapter?.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.shop_order_recyc).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = orderAdapter
        }
    }

    fun registerData() {
        // 订单列表数据
        shopOrderViewModel.orderDataBean.observe(viewLifecycleOwner) { bean ->
            dismissLoading()
            requireView().findViewById<SmartRefreshLayout>(R.id.shop_refreshLayout).apply {
                // Both are finished on every reply, whatever its outcome, so neither the refresh
                // spinner nor the load-more spinner is left running.
                finishRefresh()
                finishLoadMore()
            }
            // On a non-empty reply, the server's page number decides the next step. If it is 1,
            // the list is replaced; otherwise the rows are appended.
            if (bean.code == 0 && bean.data.data.size > 0) {
                page = bean.data.page.page.toInt()
                if (page == 1) {
                    dataList.clear()
                }
                dataList.addAll(bean.data.data)
                orderAdapter?.notifyDataSetChanged()
            } else {
                // An empty or failed reply clears the list only for a fresh load. An empty
                // load-more leaves the rows already shown in place.
                if (!loadMore) {
                    dataList.clear()
                    orderAdapter?.notifyDataSetChanged()
                }

            }
        }

        // 取消订单数据
        shopOrderViewModel.cancelOrderBean.observe(viewLifecycleOwner) { bean ->
            dismissLoading()
            if (bean.code == 0) {
                // The bounds check covers clickPosition still being -1 and a reload that has
                // shrunk the list in the meantime.
                if (clickPosition >= 0 && clickPosition < dataList.size) {
                    dataList.removeAt(clickPosition)
                }
                orderAdapter?.notifyDataSetChanged()
            } else {
                Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show()
            }
        }

        // 确认订单数据
        shopOrderViewModel.confirmOrderBean.observe(viewLifecycleOwner) { bean ->
            dismissLoading()
            if (bean.code == 0) {
                if (clickPosition >= 0 && clickPosition < dataList.size) {
                    dataList.removeAt(clickPosition)
                }
                orderAdapter?.notifyDataSetChanged()
            } else {
                Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show()
            }
        }


        // 支付返回数据（余额、支付宝）
        shopOrderViewModel.payResult.observe(viewLifecycleOwner) { bean ->
            dismissLoading()
            if (bean.code == 0) {
                // payType was set in goPay. A coin payment is settled by this reply, so the list
                // is reloaded. For Alipay, bean.data.query goes to the Alipay SDK, and the outcome
                // arrives later through onPaySuccess, onPayError or onPayCancel.
                when (payType) {
                    PayType.COIN -> {
                        loadMore = false
                        shopOrderViewModel.getOrderList(1, type,orderType)
                    }
                    PayType.ALI -> {
                        showLoading()
                        PayUtil.getInstance().pay(mActivity, 2, bean.data.query)
                    }
                    else -> {}
                }

            } else {
                Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show()
            }
        }

        // 微信支付返回数据
        shopOrderViewModel.wechaptPayResult.observe(viewLifecycleOwner) { bean ->
            if (bean.code == 0) {
                // On success the loading indicator stays on until the WechatPayEvent arrives.
                PayUtil.getInstance().wechatPay(bean)
            } else {
                dismissLoading()
                Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show()
            }
        }
        // This is the reply to postPayResult from onPaySuccess; on success the list is reloaded
        // from page 1.
        shopOrderViewModel.payResultBean.observe(viewLifecycleOwner) {
            dismissLoading()
            if (it.code == 0) {
                loadMore = false
                shopOrderViewModel.getOrderList(1, type,orderType)
            }
        }
        // 获取用户信息数据
        shopOrderViewModel.userInfoBean.observe(viewLifecycleOwner) { bean ->
            if (bean.code == 0) {
                // Price and fee are strings added as doubles. For example, "12.50" and "3" give
                // 15.5, which is formatted by NumberUtils.priceStr for the dialog.
                val price = orderAdapter?.getItem(clickPosition)?.price ?: ""
                val freight = orderAdapter?.getItem(clickPosition)?.fee ?: ""
                // The fresh balance replaces the desc set when the fragment was built, so the coin
                // option shows the current amount.
                payTypeBeanList[2].desc = bean.data.coinCanUseTotal

                payDialog?.showDialog(
                    NumberUtils.priceStr(price.toDouble() + freight.toDouble()),
                    payTypeBeanList
                )
            } else {
                showToast(bean.msg)
            }
        }

    }

    fun initClick() {
        orderAdapter?.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.go_pay -> {
                    clickPosition = i
                    val price = orderAdapter?.getItem(i)?.price ?: ""
                    val freight = orderAdapter?.getItem(i)?.fee ?: ""
                    // Before the dialog opens, the user info is fetched with the order total, e.g.
                    // "15.5". The dialog appears only when that reply comes back with code 0.
                    shopOrderViewModel.getUserInfo((price.toDouble() + freight.toDouble()).toString())
                }
                R.id.npc_item -> {
                    // 打电话
                    clickPosition = i
                    val phone = orderAdapter?.getItem(i)?.reUname

                    // A row with no reUname shows the no-phone message and dials nothing.
                    if (phone.isNullOrEmpty()) {
                        showToast(context?.resources?.getString(R.string.no_phone))

                        return@setOnItemChildClickListener
                    }
                    MethodUtils.callPhone(context, phone)
                }
                R.id.tvCancellorder -> {
                    // 取消订单或去评价
                    clickPosition = i
                    // Only type 0 lists can cancel. Types 5 and 9 open ShopCommentActivity with
                    // the row's order, and other types ignore this button.
                    when (type) {
                        0 -> {
                            showLoading()
                            // A missing row sends id 0.
                            shopOrderViewModel.cancelOrder(orderAdapter?.getItem(i)?.id ?: 0,orderType)
                        }
                        5, 9 -> {
                            if (orderAdapter?.getItem(i)?.isAppraise == 0) {
                                context?.startActivity<ShopCommentActivity>(
                                    "data" to orderAdapter?.getItem(i),
                                )
                            } else {
                                context?.startActivity<ShopCommentActivity>(
                                    "data" to orderAdapter?.getItem(i),
                                )
                            }
                        }
                    }
                }
                R.id.tvConfirSubmit -> {
                    // 确认订单
                    clickPosition = i
                    showLoading()
                    // Confirming also removes the row locally once the confirmOrderBean observer
                    // sees code 0.
                    shopOrderViewModel.confirmOrder(orderAdapter?.getItem(i)?.id ?: 0,orderType)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This is the first load of page 1, and the orderDataBean observer hides the loading
        // indicator again.
        showLoading()
        loadMore = false
        shopOrderViewModel.getOrderList(1, type,orderType)
    }

    override fun onDestroy() {
        super.onDestroy()
        PayListenerUtils.getInstance().removeListener(this)
    }

    override fun onPaySuccess(result: String) {
        showToast("支付成功")
        // Only type 0 lists send the SDK result to the server. If payType was never set, it is
        // reported as ALI.
        if (type == 0) {
            Log.d(TAG, "支付成功-------------提交后台")
            val aliPayResultBean = Gson().fromJson(result, AliPayReultBean::class.java)
            shopOrderViewModel.postPayResult(result, payType ?: PayType.ALI)
        }
    }

    override fun onPayError() {
        // Both failure callbacks only hide the loading indicator and tell the user; the list is
        // not reloaded.
        dismissLoading()
        showToast("支付失败")
    }

    override fun onPayCancel() {
        dismissLoading()
        showToast("支付未完成")
    }
}
