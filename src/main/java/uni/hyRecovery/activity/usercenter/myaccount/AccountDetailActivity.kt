/*
 * Lists account entries month by month, with pull-to-refresh, load-more, a year-month picker and a
 * type filter. Startup fetches the pay types first. getTypeSuccess then requests page 1 for all
 * types. Every later request goes through the presenter's getAccountDetail, and its result arrives
 * in getDetailSuccess. The fields page, pageBean, time, type and isRefresh are shared state:
 * listeners read them to build the next request, and getDetailSuccess updates them and decides
 * whether the list is replaced or extended.
 */
package uni.hyRecovery.activity.usercenter.myaccount

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_account_detail.*

import uni.hyRecovery.R
import uni.hyRecovery.adapter.AccountDetailAdapter
import uni.hyRecovery.adapter.TypeAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.AccountDetailBean
import uni.hyRecovery.bean.AccountDetailBean.Data.SumDTO
import uni.hyRecovery.bean.PayTypeBean
import uni.hyRecovery.bean.PayTypeBean.DataDTO
import uni.hyRecovery.iview.IAccountDetailView
import uni.hyRecovery.present.AccountDetailPresent
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.view.GroupItemDecoration

class AccountDetailActivity : BaseActivity(), IAccountDetailView {
    val present by lazy {
        AccountDetailPresent(this, this)
    }
    /**
     * Page totals from the last response that had rows. Load-more reads its pagecount to tell when
     * the current month is used up, and treats it as 0 while this is null.
     */
    var pageBean: SumDTO? = null
    var pvTime: TimePickerView? = null
    var adapter: AccountDetailAdapter? = null
    var dataList: ArrayList<AccountDetailBean.Data.DataDTO>? = null
    var typeList: ArrayList<DataDTO>? = null
    /**
     * Last page number received with rows, so load-more asks for page + 1.
     */
    var page = 1
    /**
     * An empty string means no type filter, matching the 所有 entry added in getTypeSuccess.
     */
    var type = ""
    /**
     * Month as yyyy-MM, empty until a response sets it. Load-more and setTextTime split it on '-'.
     */
    var time = ""
    /**
     * True for requests whose rows replace the list (first load, refresh, picker, type change);
     * false for load-more, whose rows are appended.
     */
    var isRefresh = true

    override fun getLayout(): Int {
        return R.layout.activity_account_detail
    }

    override fun initData() {
        showLoading()
        present.getType()
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitle("账户明细")
        // Paired with detachView in onDestroy.
        present.attachView(this)
        dataList = arrayListOf()
        adapter = AccountDetailAdapter(this, dataList!!)
        MethodUtils.setRvVertical(rvAccountDetail, this)
        rvAccountDetail.adapter = adapter
        // The decoration reports the current group header text, which is copied into tvTime.
        rvAccountDetail.addItemDecoration(
            GroupItemDecoration(
                this, 45f,
                Color.parseColor("#f2f2f2"), Color.parseColor("#333333"), 14f,
                object : GroupItemDecoration.OnHeadListener {
                    override fun onHead(head: String) {
                        tvTime.text = head
                    }
                })
        )
        refreshDetail.setEnableRefresh(true)
        refreshDetail.setOnRefreshListener {
            isRefresh = true
            // With no month set yet, or with the current month, page 1 of that same month is
            // reloaded; otherwise page 1 of present.getMonth(time, 1) is requested.
            if (time.isEmpty()) {
                present.getAccountDetail(1, type, time)
            } else {
                if (present.isCurrentTime(time)) {
                    present.getAccountDetail(1, type, time)
                } else {
                    val month = present.getMonth(time, 1)
                    present.getAccountDetail(1, type, month)
                }
            }

        }
        refreshDetail.setEnableLoadMore(true)
        refreshDetail.setOnLoadMoreListener {
            isRefresh = false
            // An empty time splits into one part, so load-more stops in the else branch below
            // instead of stepping back a month.
            val times = time.split("-")
            if (page + 1 > (pageBean?.pagecount ?: 0)) {
                // Last page of this month reached: continue with the previous month, down to January 2015
                if (times.size > 1) {
                    // Stops when time is 2015-01: the year is 2015 and 1 - 1 = 0.
                    if (times[0].toInt() == 2015 && times[1].toInt() - 1 == 0) {
                        refreshDetail.finishLoadMore()
                        showToast("暂无更多数据")
                    } else {
                        val month = present.getMonth(time, -1)
                        // The new month starts at page 1 with isRefresh false, so getDetailSuccess
                        // appends its rows after the rows already shown.
                        present.getAccountDetail(1, type, month)
                    }
                } else {
                    refreshDetail.finishLoadMore()
                    showToast("暂无更多数据")
                }
            } else {
                present.getAccountDetail(page + 1, type, time)
            }

        }
        tvTime.click {
            // The picker is built once and reused. It offers only year and month, from
            // getSpecialTime(2015, 0) up to now.
            val startCalendar = present.getSpecialTime(2015, 0)
            val selectCalendar = Calendar.getInstance()
            if (pvTime == null) {
                val builder = TimePickerBuilder(this, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: java.util.Date?, v: View?) {
                        tvTime.text = MethodUtils.getDateToString(date, "yyyy-MM")
                        isRefresh = true
                        // The label text is sent rather than time; time changes only when the
                        // response reaches getDetailSuccess.
                        present.getAccountDetail(1, type, tvTime.text.toString())
                    }
                })
                builder.setType(booleanArrayOf(true, true, false, false, false, false))
                    .setRangDate(startCalendar, selectCalendar)
                pvTime = builder.build()
            }
            pvTime!!.setDate(Calendar.getInstance())
            pvTime!!.show()
        }
        tvType.click {
            showTypeWindow()
        }
    }

    private fun showTypeWindow() {
        val popupWindow = getCenterBasePopupwindow(this, R.layout.layout_type_window)
        popupWindow.showPopupWindow()
        val rvType = popupWindow.getView<RecyclerView>(R.id.rvType)
        MethodUtils.setRvVertical(rvType, this)
        // An empty list is used while types are not loaded, so no row can be clicked and
        // typeList!! below is reached only when typeList is set.
        val adapter = TypeAdapter(this, typeList ?: arrayListOf())
        rvType.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            popupWindow.dismiss()
            // Changing the type restarts at page 1 for the month currently shown, replacing the list.
            isRefresh = true
            type = typeList!![position].type
            tvType.text = typeList!![position].name
            showLoading()
            present.getAccountDetail(1, type, time)
        }
    }

    override fun getTypeSuccess(payTypeBean: PayTypeBean) {
        if (typeList == null) {
            typeList = arrayListOf()
        }
        typeList!!.clear()
        typeList!!.addAll(payTypeBean.data)
        // The 所有 entry with an empty type is appended after the loaded types, so selecting it
        // clears the filter.
        val dto = DataDTO()
        dto.name = "所有"
        dto.type = ""
        typeList!!.add(dto)
        // First detail load: page 1, no type filter, and time, which is still empty at startup.
        present.getAccountDetail(1, "", time)
    }

    override fun getDetailSuccess(accountDetailBean: AccountDetailBean, time: String) {
        dismissLoading()
        // A page-1 result from load-more (a previous month) still ends the load-more animation,
        // because isRefresh is false there.
        if (accountDetailBean.data.sum.page.toInt() == 1 && isRefresh) {
            refreshDetail.finishRefresh()
        } else {
            refreshDetail.finishLoadMore()
        }
        if (!accountDetailBean.data.data.isNullOrEmpty()) {
            page = accountDetailBean.data.sum.page.toInt()
            pageBean = accountDetailBean.data.sum
            // The list is cleared only for page 1 of a replacing request; further pages and
            // earlier months are appended.
            if (page == 1 && isRefresh) {
                dataList!!.clear()
            }
            dataList!!.addAll(accountDetailBean.data.data)
            adapter!!.notifyDataSetChanged()
            // Page and pageBean change only when the month returned rows. An empty result moves
            // only time, so the next load-more steps back from that month.
            this.time = time
            setTextTime()
        } else {
            this.time = time
            showToast("暂无数据")
        }
    }

    private fun setTextTime() {
        if (time.isNotEmpty()) {
            tvTime.text = time
            if (pvTime != null) {
                val selectCalendar = Calendar.getInstance()
                val times = time.split("-")
                // Calendar months are zero-based, so 2015-03 sets YEAR 2015 and MONTH 2.
                selectCalendar.set(Calendar.YEAR, times[0].toInt())
                selectCalendar.set(Calendar.MONTH, times[1].toInt() - 1)
                pvTime!!.setDate(selectCalendar)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        present.detachView()
    }
}
