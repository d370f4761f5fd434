/*
 * Shows past orders as a paged list in a RecyclerView, with pull-to-refresh and load-more on
 * refreshLayout. Each fetch asks OrderModel for one page of five orders. On success it either
 * replaces the list (page 1) or appends to it, then records the page number and paging info that
 * the load-more listener checks. Tapping an item's operation view opens LookCommentsActivity with
 * that order. getOrderData dereferences dataList and adapter with !!, so it relies on initView
 * having created them.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_order_history.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.adapter.OrderHistoryAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.OrderModel
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.transform

/**
 * 类描述：历史订单
 */
class OrderHistoryActivity : BaseActivity() {
    var adapter: OrderHistoryAdapter? = null
    /**
     * Last page that loaded successfully; it changes only on success, so a failed load-more asks
     * for the same next page again.
     */
    var page = 1
    var dataList: ArrayList<OrderStatusBean.DataDTO.DetailData>? = null
    /**
     * Paging info from the last successful response; it stays null until the first load succeeds.
     */
    var pageBean: OrderStatusBean.DataDTO.PageDTO? = null
    override fun getLayout(): Int {
        return R.layout.activity_order_history
    }

    override fun initData() {
        showLoading()
        getOrderData(1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitle("历史订单")
        MethodUtils.setRvVertical(rvOrder,this)
        dataList= arrayListOf()
        adapter= OrderHistoryAdapter(this,dataList!!)
        rvOrder.adapter=adapter
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.tvOrderOperation->{
                    //查看点评
                    startActivity<LookCommentsActivity>("data" to dataList!![position])
                }
            }
        }
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener{
            getOrderData(1)
        }

        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener{
            val i=page+1
            // Example: with page=3 and pagecount=3, i=4 exceeds 3, so loading stops with a toast.
            // While pageBean is null the limit is 0, so every load-more is refused.
            if(i>(pageBean?.pagecount ?: 0)){
                refreshLayout.finishLoadMore()
              showToast("暂无更多数据")
            }else{
                getOrderData(page+1)
            }
        }

    }

    private fun getOrderData(tempPage:Int){
        OrderModel.getOrderStatus(this,tempPage,5).transform(this)
            .subscribe({
                dismissLoading()
                if(it.code==0){
                    // Page 1 comes from the initial load or a refresh, so the old rows are cleared
                    // and the list is replaced rather than extended.
                    if(tempPage==1){
                        refreshLayout.finishRefresh()
                        dataList!!.clear()
                    }else{
                        refreshLayout.finishLoadMore()
                    }
                    dataList!!.addAll(it.data.data)
                    adapter!!.notifyDataSetChanged()
                    page=tempPage
                    pageBean=it.data.page
                }else{
                    // The caller may have been a refresh or a load-more, so both indicators are
                    // closed; page and pageBean are left unchanged.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    showToast(it.msg)
                }
            }, customError)
    }
}
