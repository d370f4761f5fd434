/*
 * Shows one tab of parcel orders as a pageable list and drives cancel, confirm, review, call and
 * payment actions on its rows. Taps record the row in clickPosition and send a ShopOrderViewModel
 * request, and the LiveData observers then update dataList and refresh the adapter. Payment runs
 * in steps: the user-info fetch opens PayOrderDialog, the dialog's choice calls pay, and the
 * result either starts an Alipay or WeChat payment or reloads page 1. Alipay outcomes come back
 * through PayResultListener and WeChat outcomes through a WechatPayEvent, and successes in both
 * reload the list.
 */
package uni.hyRecovery.fragment.kuaidi

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.ShopCommentActivity
import uni.hyRecovery.activity.dialog.PayOrderDialog
import uni.hyRecovery.adapter.kuaidi.KdOrderAdapter
import uni.hyRecovery.adapter.kuaidi.KdOrderComfirAdapter
import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.adapter.shop.PayTypeBean
import uni.hyRecovery.base.BaseFragment
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.WechatPayInfoBean
import uni.hyRecovery.event.WechatPayEvent
import uni.hyRecovery.model.shop.PayResultBean
import uni.hyRecovery.model.shop.ShopOrderViewModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.NumberUtils
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.pay.AliPayReultBean
import uni.hyRecovery.util.pay.PayListenerUtils
import uni.hyRecovery.util.pay.PayResultListener
import uni.hyRecovery.util.pay.PayUtil
import java.util.ArrayList

/**
 * type picks the adapter, which row buttons act, and whether payment outcomes reload the list;
 * both values are sent with every order-list request.
 */
class KuaidiOrderFragment(var type:Int = 0,var orderType:Int = 1):BaseFragment(),PayResultListener {
    init {
        // Kept in the arguments too: a fragment the system restores is built empty and reads them
        // back in onCreate.
        arguments = Bundle().apply { putInt("type", type); putInt("orderType", orderType) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = requireArguments().getInt("type")
        orderType = requireArguments().getInt("orderType")
    }
    val TAG = "OrderListFragment"
    var shopOrderViewModel = ShopOrderViewModel()
    /**
     * Page number last reported by the server; load-more asks for page+1 and only a non-empty
     * reply moves it.
     */
    var page = 1
    var orderAdapter: BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData, BaseViewHolder>? = null
    var dataList = ArrayList<OrderStatusBean.DataDTO.DetailData>()
    /**
     * Tells the list observer whether an empty or failed reply came from load-more, which keeps
     * the rows, or from a refresh, which clears them.
     */
    var loadMore = false
    var payDialog: PayOrderDialog? = null
    /**
     * Row of the last tapped button, read later by the observers that answer that tap; a newer tap
     * before a reply arrives points them at the newer row.
     */
    var clickPosition = -1
    var payType:PayType?=null

    /**
     * Index 2 must stay the PayType.COIN entry, because the user-info observer overwrites
     * payTypeBeanList[2].desc with the spendable balance before showing the dialog.
     */
    var payTypeBeanList: ArrayList<PayTypeBean> = ArrayList<PayTypeBean>(
        listOf<PayTypeBean?>(
            PayTypeBean(PayType.ALI, "支付宝", R.mipmap.alipay, 1),
            PayTypeBean(PayType.WECHAT, "微信", R.mipmap.wechat, 1),
            PayTypeBean(
                PayType.COIN,
                "余额支付",
                R.mipmap.coin_icon,
                1,
                "(￥" + (UserInfo.userInfoBean?.data?.coin ?: "0.00") + ")"
            ),
        ).filterNotNull()
    )

    fun initFreshWidget() {
        // Pull-to-refresh always asks for page 1, and load-more asks for the page after the last
        // one received.
        val shopRefreshLayout = view?.findViewById<View>(R.id.shop_refreshLayout) as SmartRefreshLayout
        shopRefreshLayout.setEnableRefresh(true)
        shopRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            loadMore = false
            shopOrderViewModel.getOrderList(1,type,orderType)
        }

        shopRefreshLayout.setEnableLoadMore(true)
        shopRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            loadMore = true
            shopOrderViewModel.getOrderList(page+1,type,orderType)
        }
    }

    fun initDialog() {
        // The dialog's goPay only stores the chosen type and calls pay for the row in
        // clickPosition; the payResult observer acts on the chosen type when the reply arrives.
        payDialog = PayOrderDialog(requireContext(),object: PayOrderDialog.PayListener {
            override fun goPay(type: PayType,password:String) {
                showLoading()
                payType = type
                shopOrderViewModel.pay(dataList[clickPosition].id.toString(),type,password)
            }

            override fun binInfo(payType: PayType) {

            }

        })
    }

    fun initRecyclerview() {
        // Type 3 uses a different adapter; both are given the same dataList, so later changes only
        // need notifyDataSetChanged.
        if(type == 3){
            orderAdapter= KdOrderComfirAdapter(type,orderType,dataList)
        }else{
            orderAdapter= KdOrderAdapter(type,orderType,dataList)
        }
        //加入空布局
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val layout: View = inflater.inflate(R.layout.empty_item, null)
        orderAdapter?.setEmptyView(layout)
        val shopOrderRecycler = view?.findViewById<View>(R.id.shop_order_recyc) as RecyclerView
        shopOrderRecycler.layoutManager = LinearLayoutManager(shopOrderRecycler.context)
        shopOrderRecycler.adapter = orderAdapter
    }

    fun registerData() {
        // The observers are bound to viewLifecycleOwner, so they stop receiving when the view is
        // destroyed and are added again when it is recreated.
        shopOrderViewModel.orderDataBean.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            val shopRefreshLayout = view?.findViewById<View>(R.id.shop_refreshLayout) as SmartRefreshLayout
            // Both spinners are stopped because either gesture could have sent the request.
            shopRefreshLayout.finishRefresh()
            shopRefreshLayout.finishLoadMore()
            // Example: a reply reporting page 1 replaces the rows, while page 3 is appended to
            // what is shown. An empty or failed reply clears the list only when it was not a
            // load-more.
            if (it.code == 0&&it.data.data.size >0) {
                page =  it.data.page.page.toInt()
                if(page == 1) dataList.clear()
                dataList.addAll(it.data.data)
                orderAdapter?.notifyDataSetChanged()
            } else {
                if (!loadMore) {
                    dataList.clear()
                    orderAdapter?.notifyDataSetChanged()
                }
            }
        })


        shopOrderViewModel.cancelOrderBean.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            if (it.code == 0) {
                // The range check skips the removal if the list was reloaded and shrank under the
                // stored row.
                if(clickPosition in 0 until dataList.size) dataList.removeAt(clickPosition)
                orderAdapter?.notifyDataSetChanged()
            }else{
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
            }
        })

        shopOrderViewModel.confirmOrderBean.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            if (it.code == 0) {
                if(clickPosition in 0 until dataList.size) dataList.removeAt(clickPosition)
                orderAdapter?.notifyDataSetChanged()
            }else{
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
            }
        })

        shopOrderViewModel.payResult.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            if (it.code == 0) {
                // Only Alipay and balance payments are handled here; WeChat replies come through
                // wechaptPayResult.
                when(payType){
                    PayType.ALI ->{
                        // The loading indicator is shown again while Alipay runs and is dismissed
                        // by onPayError, onPayCancel or the payResultBean observer.
                        showLoading()
                        PayUtil.getInstance().pay(mActivity,2,it.data.query)
                    }
                    PayType.COIN ->{
                        // A balance payment finishes on the server, so the list reloads from page
                        // 1 right away.
                        loadMore = false
                        shopOrderViewModel.getOrderList(1,type,orderType)
                    }
                    else -> {}
                }
            }else{
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
            }
        })

        shopOrderViewModel.wechaptPayResult.observe(viewLifecycleOwner, Observer {
            // On success the loading indicator stays up until the WechatPayEvent handler dismisses
            // it.
            if (it.code == 0) {
                PayUtil.getInstance().wechatPay(it)
            }else{
                dismissLoading()
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
            }
        })

        // Reply to the Alipay result posted from onPaySuccess; success reloads page 1 so the paid
        // order's new state shows.
        shopOrderViewModel.payResultBean.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            if (it.code == 0) {
                loadMore = false
                shopOrderViewModel.getOrderList(1,type,orderType)
            }
        })

        shopOrderViewModel.userInfoBean.observe(viewLifecycleOwner, Observer {
            if (it.code==0){
                // The total shown in the dialog is the row's price plus fee, so it matches the
                // amount sent with getUserInfo; for example price "10.00" and fee "2.00" give
                // 12.0.
                val price: String = orderAdapter?.getItem(clickPosition)?.price ?: ""
                val fee: String = orderAdapter?.getItem(clickPosition)?.fee ?: ""
                payTypeBeanList[2].desc = it.data.coinCanUseTotal
                payDialog?.showDialog(NumberUtils.priceStr(price.toDouble() + fee.toDouble()),payTypeBeanList)
            }else{
                showToast(it.msg)
            }
        })


    }

    fun initClick() {
        // Every branch first stores position in clickPosition so that the observers answering the
        // request act on the same row.
        orderAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.go_pay -> {
                    clickPosition = position
                    val price: String = orderAdapter?.getItem(position)?.price ?: ""
                    val fee: String = orderAdapter?.getItem(position)?.fee ?: ""
                    shopOrderViewModel.getUserInfo((price.toDouble() + fee.toDouble()).toString())
                }
                R.id.npc_item -> {
                    clickPosition = position
                    // The value in reUname is dialed as the phone number; a null or empty value
                    // only shows a toast.
                    val tel = orderAdapter?.getItem(position)?.reUname
                    if (tel.isNullOrEmpty()) {
                        showToast(context?.resources?.getString(R.string.no_phone))
                    } else {
                        MethodUtils.callPhone(context, tel)
                    }
                }

                R.id.tvConfirSubmit ->{
                    clickPosition = position
                    showLoading()
                    shopOrderViewModel.confirmOrder(orderAdapter?.getItem(position)?.id?:0,orderType)
                }
                R.id.cancel_order ->{
                    clickPosition = position
                    // The cancel button does different things by tab: type 0 cancels the order,
                    // types 5 and 9 open ShopCommentActivity with the row's item under "data", and
                    // other types do nothing.
                    when(type){
                        0 ->{
                            showLoading()
                            shopOrderViewModel.cancelOrder(orderAdapter?.getItem(position)?.id?:0,orderType)
                        }
                        5,9 ->{
                            context?.run {
                                startActivity<ShopCommentActivity>(Pair("data",orderAdapter?.getItem(position)))
                            }
                        }
                    }
                }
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

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_order
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes this fragment from the default EventBus when its view is torn down, so Event
        // receives nothing after that.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: WechatPayEvent) {
        Log.d(TAG, "Event-----$event")
        dismissLoading()
        // A WeChat success reloads page 1 only on the type 0 tab, while the loading indicator is
        // dismissed on every event.
        if (event.payCode == 0) {
            if(type == 0){
                loadMore = false
                shopOrderViewModel.getOrderList(1,type,orderType)
            }
        }
    }

    override fun initView(view: View) {
        // The order of calls matters: initClick attaches to the adapter that initRecyclerview
        // creates, and the dialog must exist before a pay tap's user-info reply can show it.
        PayListenerUtils.getInstance().addListener(this)
        initFreshWidget()
        initRecyclerview()
        registerData()
        initDialog()
        initClick()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        showLoading()
        // The first load is a refresh, so an empty reply leaves an empty list showing the empty
        // view.
        loadMore = false
        shopOrderViewModel.getOrderList(1,type,orderType)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with addListener in initView; the listener is removed only when the fragment
        // itself is destroyed.
        PayListenerUtils.getInstance().removeListener(this)
    }

    override fun onPaySuccess(result: String) {
        showToast("支付成功")
        // Only the type 0 tab sends the Alipay result string to the server; payType falls back to
        // ALI when no method was stored.
        if(type == 0){
            Log.d(TAG,"支付成功-------------提交后台")
            val gson = Gson()
            val aliPayReult = gson.fromJson(result, AliPayReultBean::class.java)
            shopOrderViewModel.postPayResult(result,payType?:PayType.ALI)
        }
    }

    override fun onPayError() {
        dismissLoading()
        showToast("支付失败")
    }

    override fun onPayCancel() {
        dismissLoading()
        showToast("支付未完成")
    }
}
