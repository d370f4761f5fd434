/*
 * Declares withdrawal-screen callbacks for user info, WeChat and Alipay account data, the
 * withdrawal types on offer, account binding and unbinding, and the withdrawal itself.
 */
package uni.hyRecovery.iview

import java.util.ArrayList

import uni.hyRecovery.base.IBaseView
import uni.hyRecovery.bean.AliLoginBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.TiXianTypeBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.WithDrawBean

/**
 * 提现
 *
 */
interface ITiXianView : IBaseView {

    fun getUserInfoSuccess(userInfoBean: UserInfoBean)
    fun wechatLoginInfo(info: String)
    fun getAliLoginInfoSuccess(infoBean: AliLoginBean)
    /**
     * Gets the type bean together with a list of withdrawal entries as a second argument.
     */
    fun getTypeSuccess(typeBean: TiXianTypeBean, typeList: ArrayList<WithDrawBean>)
    /**
     * Binding reports only a Boolean, while unbinding and withdrawal report an OperationBean.
     */
    fun bindSuccess(result: Boolean)
    fun unBindResult(operationBean: OperationBean)
    fun withDrawSuccess(operationBean: OperationBean)
    fun bindAliAccountSuccess()
}
