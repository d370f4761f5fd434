package uni.hyRecovery.iview

import uni.hyRecovery.base.IBaseView
import uni.hyRecovery.bean.OperationBean

/**
 * 开通会员页面
 *
 */
interface IOpenVipView : IBaseView {
    /**发起支付
     *
     */
    fun payVip(operationBean: OperationBean)
}
