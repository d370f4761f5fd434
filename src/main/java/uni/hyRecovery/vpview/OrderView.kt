/*
 * Shows a paged, pull-to-refresh list of orders for the status value given to the constructor,
 * with buttons on each row. initView inflates the layout, wires refresh and load-more to
 * getOrderData, and binds dataList to the adapter; initData then loads page 1. getOrderData
 * replaces the list on page 1 and appends on later pages, storing page and pageBean on success.
 * Row buttons cancel or confirm an order, dial a contact, or open a comments screen. The context
 * must be a BaseActivity, because every request casts it for transform.
 */
package uni.hyRecovery.vpview

import android.content.Context
import android.util.Log
import android.view.View
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.layout_order_view.view.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.CommoentsActivity
import uni.hyRecovery.activity.LookCommentsActivity
import uni.hyRecovery.adapter.OrderStatusAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.base.BaseView
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.event.OrderStatusEvent
import uni.hyRecovery.event.UserInfoEvent
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.model.OrderModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.transform

class OrderView(context: Context, val status: Int) : BaseView(context) {
    val TAG = "OrderView"
    /**
     * This is the same list object given to the adapter, so it is changed in place with clear,
     * addAll and removeAt; assigning a new list would leave the adapter showing the old one.
     */
    var dataList : ArrayList<OrderStatusBean.DataDTO.DetailData>? = null
    var adapter: OrderStatusAdapter? = null
    var pageBean: OrderStatusBean.DataDTO.PageDTO? = null
    /**
     * Tells getOrderData whether the last request came from load-more; it is read only when the
     * response code is 404.
     */
    var loadMore = false
    /**
     * Last page loaded with code 0. A failed load-more leaves it unchanged, so the next swipe asks
     * for the same page again.
     */
    var page = 1

    override fun initView() {
        rootView = View.inflate(context, R.layout.layout_order_view, null)
        rootView.refreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        rootView.refreshLayout.setOnRefreshListener {
            loadMore = false
            getOrderData(1)
        }
        rootView.refreshLayout.setEnableLoadMore(true)
        rootView.refreshLayout.setOnLoadMoreListener {
            loadMore = true
            // For example, after page 2 has loaded, load-more asks for page 3.
            getOrderData(page + 1)
        }
        MethodUtils.setRvVertical(rootView.rvOrder, context)
        dataList = ArrayList()
        adapter = OrderStatusAdapter(context, dataList!!)
        rootView.rvOrder.adapter = adapter
        adapter!!.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.tvCancellorder//取消订单
                -> {
                    showLoading()
                    // On code 0 the row at this click position is removed from dataList and the
                    // adapter is told, so the list shrinks without a reload.
                    OrderModel.cancelOrder(context, dataList!![position].id)
                        .transform(context as BaseActivity)
                        .subscribe(Consumer {
                            dismissLoading()
                            showToast(it.msg)
                            if (it.code == 0){//取消成功
                                dataList!!.removeAt(position)
                                baseQuickAdapter.notifyItemRemoved(position)
                                EventBus.getDefault().post(OrderStatusEvent(9))//发送取消订单的事件
                            }
                        }, customError)
                }
                R.id.tvContact//联系
                ->
                {
                    val phone = dataList!![position].reUname
                    // The reUname field is used as the phone number; when it is null or empty a
                    // toast is shown instead of dialing.
                    if (phone.isNullOrEmpty()) showToast("暂无联系方式")
                    else MethodUtils.callPhone(context, phone)
                }
                R.id.tvConfirmOrder//确认完成订单
                -> {
                    showLoading()
                    OrderModel.userConfirmOrder(context, dataList!![position].id)
                        .transform(context as BaseActivity)
                        .subscribe(Consumer {
                            dismissLoading()
                            showToast(it.msg)
                            if (it.code == 0){//成功
                                dataList!!.removeAt(position)
                                baseQuickAdapter.notifyItemRemoved(position)
                                EventBus.getDefault().post(OrderStatusEvent(5))//发送确认订单的事件
                                //确认完成后更新余额
                                LoginModel.getUserInfo(context)
                                    .transform(context as BaseActivity)
                                    .subscribe(Consumer {
                                        if (it.code == 0){
                                            UserInfo.userInfoBean = it
                                            EventBus.getDefault().post(UserInfoEvent())
                                        }
                                    }, customError)
                            }
                        }, customError)
                }
                R.id.tvOrderOperation//评价
                -> {
                    val orderInfo = dataList!![position]
                    // The order is passed under the key "data"; an isAppraise value other than 0
                    // opens the read-only comments screen.
                    if (dataList!![position].isAppraise == 0){//未评价
                        context.startActivity<CommoentsActivity>("data" to orderInfo)
                    }else{//查看评价
                        context.startActivity<LookCommentsActivity>("data" to orderInfo)
                    }
                }
            }
        }
    }

    override fun initData() {
        isInit = true
        // The loading dialog opened here is closed in every success callback of getOrderData.
        showLoading()
        getOrderData(1)
    }

    /**
     * 获取对应状态的订单数据
     * @param tempPage Int
     */
    private fun getOrderData(tempPage: Int) {
        OrderModel.getOrderStatus(context, tempPage, status)
            .transform(context as BaseActivity)
            .subscribe(Consumer {
                dismissLoading()
                Log.d(TAG, "bean------$it")
                if (it.code == 0){
                    // Page 1 covers both the first load and pull-to-refresh, so the old rows are
                    // dropped before the new ones are added.
                    if (tempPage == 1){//首次加载，刷新
                        rootView.refreshLayout.finishRefresh()
                        dataList!!.clear()
                    }else rootView.refreshLayout.finishLoadMore()
                    dataList!!.addAll(it.data.data)
                    adapter!!.notifyDataSetChanged()
                    page = tempPage
                    pageBean = it.data.page
                }else if (it.code == 404){
                    rootView.refreshLayout.finishRefresh()
                    rootView.refreshLayout.finishLoadMore()
                    if (!loadMore){
                        dataList!!.clear()
                        adapter!!.notifyDataSetChanged()
                    }
                } else {
                    // For any other code the indicators stop and the message is shown, and
                    // dataList and page stay as they were.
                    rootView.refreshLayout.finishRefresh()
                    rootView.refreshLayout.finishLoadMore()
                    showToast(it.msg)
                }
            }, customError)
    }
}
