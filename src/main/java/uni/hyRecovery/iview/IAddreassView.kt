/*
 * Declares the callbacks a receiving-address screen implements to get the results of listing,
 * district lookup, adding, saving and deleting addresses.
 */
package uni.hyRecovery.iview

import uni.hyRecovery.base.IBaseView
import uni.hyRecovery.bean.DistrictBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.shop.AddressData

/**
 * 收货地址页面
 *
 */
interface IAddreassView : IBaseView {
    /**
     * Gets the address entries as a plain list, not as a wrapping bean like the other callbacks.
     */
    fun getAddressJson(dataList: List<AddressData>)

    /**获取省市区街道数据成功
     *
     */
    fun getDistrictSuccess(districtBean: DistrictBean)

    /**新增地址成功
     *
     */
    fun addNewAddress(operationBean: OperationBean)

    /**保存地址
     *
     */
    fun saveAddress(operationBean: OperationBean)

    /**删除地址
     *
     */
    fun deleteAddress(operationBean: OperationBean)
}
