/*
 * Builds the VIP price options and the payment-method list for the open-VIP screen, and submits
 * the purchase through VipModel, forwarding the server reply to IOpenVipView.
 */
package uni.hyRecovery.present

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import uni.hyRecovery.R
import uni.hyRecovery.base.BasePresenter
import uni.hyRecovery.bean.CustomPayTypeBean
import uni.hyRecovery.bean.VipPriceBean
import uni.hyRecovery.bean.VipPriceListBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.iview.IOpenVipView
import uni.hyRecovery.model.VipModel
import uni.hyRecovery.util.transform

class OpenVipPresent(val context: Context,val owner: LifecycleOwner) : BasePresenter<IOpenVipView>() {


    /**
     * Only entries whose id is 2 contribute, each adding three options in month, season, year
     * order with the month option preselected. No such entry gives an empty list, and two such
     * entries would repeat the three options.
     */
    fun getPriceData(vipPriceBean :VipPriceBean):ArrayList<VipPriceListBean>{
        val data = vipPriceBean.data
        val list = ArrayList<VipPriceListBean>()
        for (dto in data){
            when(dto.id){
                2 -> {
                    list.add(VipPriceListBean(dto.feeMonth.toString(),"月",true))
                    list.add(VipPriceListBean(dto.feeSeason.toString(),"季",false))
                    list.add(VipPriceListBean(dto.feeYear.toString(),"年",false))
                }
            }
        }
        return list
    }

    /**
     * Returns one option, the balance payment keyed "balance", already marked as selected.
     */
    fun getPayType():ArrayList<CustomPayTypeBean>{
        val arrayListOf = ArrayList<CustomPayTypeBean>()
        arrayListOf.add(CustomPayTypeBean(true,"余额支付","balance",R.mipmap.bankcard))
        return arrayListOf
    }


    /**
     * The reply goes to payVip on the view whatever its code.
     */
    fun payVip(month :Int,paytype :String,upwd:String){
        VipModel.payVip(context,month,paytype,upwd)
            .transform(owner)
            .subscribe({ bean ->
                mRootView.payVip(bean)
            }, customError)
    }
}
