/*
 * Shows the screen for buying VIP: it takes the price configuration passed in the intent under
 * "vip", has the presenter turn it into price options in a two-column grid, and lists the
 * presenter's pay types below it. initData uses dataList and priceListAdapter, which are created
 * in initView, so initView must run first. Tapping pay checks that the cached user has a fund
 * password, then opens a password popup whose completed input goes to present.payVip. Results come
 * back through the payVip view callback or through the PayResultListener callbacks registered with
 * PayListenerUtils.
 */
package uni.hyRecovery.activity.usercenter.vip

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import com.jungly.gridpasswordview.GridPasswordView
import kotlinx.android.synthetic.main.activity_open_vip.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.usercenter.myaccount.SetMoneyPwdActivity
import uni.hyRecovery.adapter.PayTypeListAdapter
import uni.hyRecovery.adapter.VipPriceListAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.CustomPayTypeBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.VipPriceBean
import uni.hyRecovery.bean.VipPriceListBean
import uni.hyRecovery.iview.IOpenVipView
import uni.hyRecovery.present.OpenVipPresent
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.UserInfo
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.util.pay.PayListenerUtils
import uni.hyRecovery.util.pay.PayResultListener

class OpenVipActivity : BaseActivity(), IOpenVipView, PayResultListener {

    var vipPriceBean: VipPriceBean? = null
    var dataList: ArrayList<VipPriceListBean>? = null
    var priceListAdapter: VipPriceListAdapter? = null
    /**
     * Index into dataList of the chosen price option; it also picks the purchase period sent in
     * onInputFinish.
     */
    var selectedPrice: Int = 0
    /**
     * Index into payTypeList of the chosen pay type; only index 0 leads to the password popup.
     */
    var selectedType: Int = 0

    var payTypeList: ArrayList<CustomPayTypeBean>? = null
    var payTypeAdapter: PayTypeListAdapter? = null

    val present: OpenVipPresent by lazy { OpenVipPresent(this, this) }

    override fun initData() {
        // VipInfoActivity puts the fetched VipPriceBean under the "vip" key.
        vipPriceBean = intent.getSerializableExtra("vip") as VipPriceBean
        vipPriceBean?.let {
            dataList!!.clear()
            // The list is cleared and refilled in place because priceListAdapter holds this same
            // list object.
            dataList!!.addAll(present.getPriceData(it))
            priceListAdapter!!.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        present.attachView(this)
        PayListenerUtils.getInstance().addListener(this)
        titleBar_openvip.setTitle("开通会员")
        dataList = arrayListOf()
        priceListAdapter = VipPriceListAdapter(this, dataList!!)
        MethodUtils.setRvGridLayout(rvVipPrice, this, 2)
        rvVipPrice.adapter = priceListAdapter
        // Clearing the old flag before setting the new one keeps one option marked; tapping item 2
        // while 0 is chosen unflags 0, flags 2 and stores 2.
        priceListAdapter!!.setOnItemClickListener { adapter, view, position ->
            dataList!![selectedPrice].selected = false
            dataList!![position].selected = true
            selectedPrice = position
            adapter.notifyDataSetChanged()
        }

        payTypeList = present.getPayType()
        payTypeAdapter = PayTypeListAdapter(this, payTypeList!!)
        MethodUtils.setRvVertical(rvPayType, this)
        rvPayType.adapter = payTypeAdapter
        rvPayType.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        payTypeAdapter!!.setOnItemClickListener { adapter, view, position ->
            payTypeList!![selectedType].selected = false
            payTypeList!![position].selected = true
            selectedType = position
            adapter.notifyDataSetChanged()
        }
        // Nothing happens when no user info is cached; an empty upwd2 means no fund password is
        // set, so the user is sent to set one first.
        tvPay.click {
            val userInfoBean = UserInfo.userInfoBean
            if (userInfoBean != null) {
                var upwd2 = userInfoBean.data.upwd2
                if (upwd2.isNullOrEmpty()) {
                    showNoticeWindow()
                } else {
                    if (selectedType == 0) {
                        showPwdWindow()
                    } else {
                        showToast("暂未开通该支付");
                    }

                }
            }

        }
    }

    private fun showPwdWindow() {
        val customPopupWindow = getCenterBasePopupwindow(this, R.layout.layout_window_input_pwd)
        customPopupWindow.setClickDismiss(R.id.ivClose)
        customPopupWindow.showPopupWindow()
        val textView = customPopupWindow.getView<TextView>(R.id.tvMoney)
        // The price text starts with ￥ so the span over range 0 to 1 covers only that symbol, e.g.
        // "￥30" shows a 12dp ￥ before "30" at the layout's size.
        val cs = "￥${dataList!![selectedPrice].price}"
        val ss = SpannableStringBuilder(cs)
        ss.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = ss
        val pswView = customPopupWindow.getView<GridPasswordView>(R.id.pswView)
        pswView.setOnPasswordChangedListener(object : GridPasswordView.OnPasswordChangedListener {
            override fun onTextChanged(psw: String?) {
            }

            override fun onInputFinish(psw: String?) {
                hideKeyBoard()
                // Selected price option -> purchase period sent to the server
                val vipLevel = when (selectedPrice) {
                    // Index 0 maps to 1 and index 1 to 3; every index from 2 up falls to 12.
                    0 -> 1
                    1 -> 3
                    else -> 12
                }
                // The entered password, the mapped period and the chosen pay type's code go to the
                // presenter, whose answer arrives in payVip.
                present.payVip(vipLevel, payTypeList!![selectedType].payType, psw!!)
            }

        })
    }

    private fun showNoticeWindow() {
        val customPopupWindow =
            getCenterBasePopupwindow(this, R.layout.layout_unregister_notice_window)
        customPopupWindow.showPopupWindow()
        customPopupWindow.setText(R.id.tvContent, "您当前未设置资金密码，请前往设置。")
        customPopupWindow.setText(R.id.tvOK, "前往设置")
        customPopupWindow.setChildClick(R.id.tvOK) {
            customPopupWindow.dismiss()
            startActivity<SetMoneyPwdActivity>()
        }
    }

    /**
     * Presenter callback once the purchase request is answered; the server's message is shown as
     * is, whether it reports success or failure.
     */
    override fun payVip(operationBean: OperationBean) {
        dismissLoading()
        showToast(operationBean.msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initView so PayListenerUtils stops calling back into this
        // destroyed activity.
        PayListenerUtils.getInstance().removeListener(this)
        present.detachView()
    }

    override fun onPaySuccess(result: String) {
    }

    override fun onPayError() {
        dismissLoading()
        showToast("支付失败")
    }

    override fun onPayCancel() {
        dismissLoading()
        showToast("支付未完成")
    }

    override fun getLayout(): Int = R.layout.activity_open_vip

}
