/*
 * Builds the receiving-address requests: listing addresses, fetching province, city, area and
 * street data, and adding, editing or deleting an address. Every method packs its arguments into
 * HttpParams and returns the typed Observable from postHttp. Add, edit and delete all parse into
 * OperationBean, which is what the matching IAddreassView callbacks take. Add and edit send the
 * same seven fields, and edit puts the address id in front of them.
 */
package uni.hyRecovery.model

import android.content.Context

import com.lzy.okgo.model.HttpParams

import io.reactivex.Observable

import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.bean.DistrictBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.http.postHttp

/**
 * 收货地址
 *
 */
object AddressModel {

    /**获取地址列表
     *
     */
    fun getAddressList(context: Context): Observable<AddressBean> {
        return postHttp(
            context,
            "https://api.recovery.example/api/addr/lists",
            null,
            AddressBean::class.java
        )
    }

    /**获取省市区街道的数据
     *
     * @param pid 省词条id
     * @param cid 市词条id
     * @param aid 所属区词条id
     */
    fun getDistrict(
        context: Context,
        pid: Int,
        cid: Int,
        aid: Int
    ): Observable<DistrictBean> {
        // pid, cid and aid are always sent, even when zero, and the result is parsed as
        // DistrictBean for IAddreassView's getDistrictSuccess.
        val params = HttpParams()
        params.put("pid", pid)
        params.put("cid", cid)
        params.put("aid", aid)
        return postHttp(
            context,
            "https://api.recovery.example/api/addr/apartments",
            params,
            DistrictBean::class.java
        )
    }

    /**添加新的地址
     *
     * @param apid 所属区词条id
     * @param addr 详细地址
     * @param receiver 收件人姓名
     * @param phone 收件人联系电话
     * @param status 收件地址分类
     * @param sexy 称呼性别
     */
    fun addNewAddress(
        context: Context,
        apid: Int,
        addr: String,
        receiver: String,
        phone: String,
        status: Int,
        sexy: Int,
        remark: String
    ): Observable<OperationBean> {
        // apid is the area entry id taken from the district data. All seven fields are always
        // sent, so an empty remark goes out as an empty value rather than being left out.
        val params = HttpParams()
        params.put("apid", apid)
        params.put("addr", addr)
        params.put("receiver", receiver)
        params.put("phone", phone)
        params.put("status", status)
        params.put("sexy", sexy)
        params.put("remark", remark)
        return postHttp(
            context,
            "https://api.recovery.example/api/addr/add",
            params,
            OperationBean::class.java
        )
    }

    /**保存修改后的地址
     *
     * @param id 地址id
     * @param apid 所属区词条id
     * @param addr 详细地址
     * @param receiver 收件人姓名
     * @param phone 收件人联系电话
     * @param status 收件地址分类
     * @param sexy 称呼性别
     */
    fun saveNewAddress(
        context: Context,
        id: Int,
        apid: Int,
        addr: String,
        receiver: String,
        phone: String,
        status: Int,
        sexy: Int,
        remark: String
    ): Observable<OperationBean> {
        // Uses the same fields as addNewAddress, with id naming which existing address the edit
        // applies to.
        val params = HttpParams()
        params.put("id", id)
        params.put("apid", apid)
        params.put("addr", addr)
        params.put("receiver", receiver)
        params.put("phone", phone)
        params.put("status", status)
        params.put("sexy", sexy)
        params.put("remark", remark)
        return postHttp(
            context,
            "https://api.recovery.example/api/addr/edit",
            params,
            OperationBean::class.java
        )
    }

    /**删除地址
     *
     * @param id 地址id
     */
    fun deleteAddress(
        context: Context,
        id: Int
    ): Observable<OperationBean> {
        // Only the address id is sent, and the OperationBean result feeds the view's deleteAddress
        // callback.
        val params = HttpParams()
        params.put("id", id)
        return postHttp(
            context,
            "https://api.recovery.example/api/addr/del",
            params,
            OperationBean::class.java
        )
    }
}
