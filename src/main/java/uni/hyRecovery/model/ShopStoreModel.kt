/*
 * Fetches the user profile, the shop's category list and pages of shop goods. Each request runs on
 * the io scheduler and its result is set on MutableLiveData on the main thread, where observers
 * pick it up. All errors go to the shared customError handler, so the LiveData keeps its previous
 * value on failure. Unlike the object models, these calls use a getHttp overload with no Context
 * and subscribe here.
 */
package uni.hyRecovery.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lzy.okgo.model.HttpParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uni.hyRecovery.bean.RecycleKindBean
import uni.hyRecovery.bean.UserInfoBean
import uni.hyRecovery.bean.shop.GoodsData
import uni.hyRecovery.bean.shop.ShopGoodsBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.util.MyConstants

class ShopStoreModel : ViewModel() {
    val TAG: String = "ShopStoreModel"
    var shopStoreTypeData = MutableLiveData<MutableList<RecycleKindBean.DataDTO>>()
    var shopGoodsListData = MutableLiveData<ShopStateData>()
    var userInfoBean = MutableLiveData<UserInfoBean>()
    fun getUserInfo() {
        getHttp("https://api.app.example/api/user/info", null, UserInfoBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t -> userInfoBean.value = t }, customError)
    }

    fun getShopStoreTypeData() {
        getHttp("https://api.app.example/api/cat/products", null, RecycleKindBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                if (t != null) {
                    // Categories are published only when code is 0; any other code, or a null
                    // response, leaves shopStoreTypeData unchanged.
                    if (t.code != null && t.code == 0) {
                        // toMutableList builds a new list, which matches the MutableList type the
                        // LiveData holds.
                        shopStoreTypeData.value = t.data.toMutableList()
                    }
                }
            }, customError)
    }

    fun getShopGoodsListData(goodsId: Int, page: Int = 1) {
        val params = HttpParams()
        params.put("fid", goodsId)
        // type is fixed, so only fid and page vary between calls; page defaults to 1 for a first
        // load.
        params.put("type", MyConstants.SHOP_GOODS_TYPE)
        params.put("page", page)
        getHttp(
            "https://api.app.example/api/product/lists",
            params,
            ShopGoodsBean::class.java
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                if (t != null) {
                    Log.d(TAG, "bean----->" + t.data.data.size)
                    // A page counts as a success only when code is 0 and the list is non-empty;
                    // only then is currentPage taken from the server's paging block.
                    if (t.code == 0 && t.data.data.size > 0) {
                        var stateData = ShopStateData(
                            code = t.code,
                            dataList = t.data.data,
                            currentPage = t.data.page.page
                        )
                        stateData.dataList.forEach {
                            Log.d(
                                TAG,
                                "name---->" + it.title + ",img----->" + it.img
                            )
                        }
                        shopGoodsListData.value = stateData
                    } else {
                        Log.d(TAG, "返回空数组")
                        // Every other case, including code 0 with zero items, is published with
                        // code -1 and currentPage left at its default of 1. Observers therefore
                        // tell data apart from empty or failed pages by code alone.
                        var stateData = ShopStateData(code = -1, dataList = t.data.data)
                        shopGoodsListData.value = stateData
                    }
                }
            }, customError)
    }

    //商品列表数据的包裹类
    data class ShopStateData(
        var code: Int,
        var dataList: List<GoodsData>,
        var currentPage: Int = 1
    )
}
