package uni.hyRecovery.iview

import uni.hyRecovery.base.IBaseView
import uni.hyRecovery.bean.AccountDetailBean
import uni.hyRecovery.bean.PayTypeBean

/**
 * 我的收益页面
 *
 */
interface IAccountDetailView : IBaseView {
    /**
     * 获取用户的收益类型列表
     */
    fun getTypeSuccess(payTypeBean: PayTypeBean)

    /**获取收益列表成功
     *
     * @param time 请求的月份日期
     */
    fun getDetailSuccess(accountDetailBean: AccountDetailBean, time: String)
}
