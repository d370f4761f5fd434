/*
 * Presenter for address management: it loads district data, and it creates, edits and deletes
 * addresses through AddressModel. It also fetches the province, city and area list as JSON.
 * District results go through the code-0 check, while add, save and delete hand the whole response
 * to the view, which must read its code itself.
 */
package uni.hyRecovery.present

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.StringConvert
import com.lzy.okrx2.adapter.ObservableResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uni.hyRecovery.base.BasePresenter
import uni.hyRecovery.bean.shop.AddressBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getResultFromJson
import uni.hyRecovery.iview.IAddreassView
import uni.hyRecovery.model.AddressModel
import uni.hyRecovery.util.transform

class AddressPresent(val context: Context, val owner: LifecycleOwner) :
    BasePresenter<IAddreassView>(){

    // 获取区县
    fun getDrstrict(pid: Int,cid: Int,aid: Int){
        // pid, cid and aid are passed unchanged to AddressModel.getDistrict, and any nonzero code
        // sends its msg to getError.
        AddressModel.getDistrict(context,pid,cid,aid).transform(owner)
            .subscribe({
                if (it.code == 0){
                    mRootView.getDistrictSuccess(it)
                }else{
                    mRootView.getError(it.msg)
                }
            }, customError)
    }

    // 新增地址
    fun addNewAddress(apid: Int,addr: String,receiver: String,phone: String,status: Int,sexy: Int,remark: String){
        AddressModel.addNewAddress(context, apid, addr, receiver,phone,status,sexy,remark).transform(owner)
            .subscribe({
                mRootView.addNewAddress(it)
            }, customError)
    }

    // 保存编辑地址
    fun saveNewAddress(id: Int,apid: Int,addr: String,receiver: String,phone: String,status: Int,sexy: Int,remark: String){
        // Takes the same fields as addNewAddress plus id, which picks the address to overwrite.
        AddressModel.saveNewAddress(context, id, apid, addr, receiver, phone, status, sexy, remark).transform(owner)
            .subscribe({
                mRootView.saveAddress(it)
            }, customError)
    }

    // 删除地址
    fun deleteAddress(id: Int){
        AddressModel.deleteAddress(context,id).transform(owner)
            .subscribe({
                mRootView.deleteAddress(it)
            }, customError)
    }

    // 获取地址数据
    fun getAddressJsonList(){
        // This request does not go through AddressModel or transform(owner). The body is read as a
        // string, parsed by getResultFromJson into an AddressBean, fetched on the io scheduler and
        // delivered on the Android main thread. Only its data field reaches the view, without a
        // code check.
        OkGo.post<String>("https://api.app-backend.example/pca.json").converter(StringConvert())
            .adapt(ObservableResponse<String>())
            .flatMap {
                Observable.just(getResultFromJson(context,it.body(),AddressBean::class.java))
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView.getAddressJson(it.data)
            }, customError)
    }
}
