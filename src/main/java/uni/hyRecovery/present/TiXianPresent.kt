/*
 * Drives the withdrawal screen. It loads which payout accounts are bound, links and unlinks
 * WeChat, Alipay and bank accounts, submits withdrawals and reloads user data, reporting each
 * outcome to ITiXianView. Model calls go through transform(owner), while the direct getHttp and
 * postHttp calls subscribe on the io scheduler and deliver on the Android main thread. getWxInfo
 * hands WeChat's raw token response to the view, and bindWx separately sends an openid to the
 * backend.
 */
package uni.hyRecovery.present

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uni.hyRecovery.R
import uni.hyRecovery.base.BasePresenter
import uni.hyRecovery.bean.AliLoginBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.TiXianTypeBean
import uni.hyRecovery.bean.WithDrawBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getHttp
import uni.hyRecovery.http.postHttp
import uni.hyRecovery.iview.ITiXianView
import uni.hyRecovery.model.LoginModel
import uni.hyRecovery.model.TiXianModel
import uni.hyRecovery.util.transform

class TiXianPresent(val context: Context,val owner: LifecycleOwner) : BasePresenter<ITiXianView>(){

    val TAG = "TiXianPresent"

    /**
     * On code 0 the view receives both the raw bean and the three display rows built by
     * getBeanList.
     */
    fun getWithDrawType(){
       TiXianModel.getTiXianType(context)
           .transform(owner)
           .subscribe({ bean ->
               if (bean.code == 0){
                   mRootView.getTypeSuccess(bean,getBeanList(bean))
               }else{
                   mRootView.getError(bean.msg)
               }
           }, customError)
    }

    /**
     * Always returns three rows in a fixed order: WeChat, bank card, Alipay. Each row counts as
     * bound when its id field is non-empty, and only the WeChat row passes true as the fourth
     * argument.
     */
    fun getBeanList(bean: TiXianTypeBean):ArrayList<WithDrawBean>{
        val list = ArrayList<WithDrawBean>()
        val bean1 = WithDrawBean("微信", R.mipmap.wechat, !bean.data.wxUserId.isNullOrEmpty(),true,bean.data.wxUserId)
        list.add(bean1)
        // When a bank name is set, the label joins it with the last four characters of bankcard,
        // so bankcard "6222001234" ends the label with "(1234)". In that case bankcard must hold
        // at least four characters.
        val bankName: String = if (bean.data.bank.isNullOrEmpty()){
            "银行卡"
        }else{
            val b = bean.data.bank.toString()
            val bankcareLast = bean.data.bankcard.substring(bean.data.bankcard.length-4,bean.data.bankcard.length)
            "储蓄卡-$b($bankcareLast)"
        }
        val bean3 = WithDrawBean(bankName, R.mipmap.bankcard, !bean.data.bankcard.isNullOrEmpty(),false,bean.data.bankcard)
        list.add(bean3)
        val bean5 = WithDrawBean("支付宝", R.mipmap.alipay, !bean.data.aliUserId.isNullOrEmpty(),false,bean.data.aliUserId)
        list.add(bean5)
        return list
    }

    /**
     * Sends the OAuth code straight to WeChat's access-token endpoint through OkGo. The body
     * string goes to wechatLoginInfo, and any HTTP failure reports a fixed message through
     * getError.
     */
    fun getWxInfo(code :String){
        OkGo.get<String>("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" +
                "$code&grant_type=authorization_code")
            .converter(StringConvert())
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    // the body carries the access token, so it is not logged
                    Log.d(TAG,"response------")
                    mRootView.wechatLoginInfo(response?.body()?:"")
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    mRootView.getError("微信登录失败")
                }
            })

    }

    /**
     * The view learns only whether the returned code is 0, and the response is logged after the
     * view has been told.
     */
    fun bindWx(openid :String){
        val params = HttpParams()
        params.put("openid",openid)
        getHttp("https://api.service.example/api/wx/bind",params,OperationBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                mRootView.bindSuccess(t!!.code ==0)
                Log.d(TAG,"LOGIN------"+t)
            },customError)
    }


    /**
     * The amount and payout type go to TiXianModel unchanged, and a non-zero code surfaces the
     * server's msg.
     */
    fun withDraw(coin:Float,type:String){
        TiXianModel.withDraw(context,coin,type)
            .transform(owner)
            .subscribe({ bean ->
                if (bean.code == 0){
                    mRootView.withDrawSuccess(bean)
                }else{
                    mRootView.getError(bean.msg)
                }
            }, customError)
    }


    fun getUserInfo(){
        LoginModel.getUserInfo(context)
            .transform(owner)
            .subscribe({ bean ->
                if (bean.code == 0){
                    mRootView.getUserInfoSuccess(bean)
                }else{
                    mRootView.getError(bean.msg)
                }
            }, customError)
    }


    /**
     * Fetches an auth string from the backend and passes the whole bean to the view without
     * checking its code.
     */
    fun getAliLoginInfo(){
        getHttp("https://api.service.example/api/alipay/authstr",null ,AliLoginBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                Log.d(TAG,"-------------$t")
                mRootView.getAliLoginInfoSuccess(t)
            },customError)
    }


    /**
     * Only a code of 0 reaches the view; any other code is dropped without notifying it.
     */
    fun bindAliAccount(authCode:String){
        val params = HttpParams()
        params.put("auth_code",authCode)
        // the auth code is a credential, so only the call is logged
        Log.d(TAG,"CODE------->")
        postHttp("https://api.service.example/api/alipay/bind",params,OperationBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                if (t!!.code == 0){
                    mRootView.bindAliAccountSuccess()
                }
            },customError)
    }

    /**
     * The type "alipay" posts to the Alipay unbind endpoint with no parameters. Any other type is
     * posted as the "type" parameter to delbank, and the view receives the reply whatever its
     * code.
     */
    fun unBindAccount(type:String){
        val params = HttpParams()
        params.put("type",type)
        val observable1: Observable<OperationBean> = if (type == "alipay"){
            postHttp("https://api.service.example/api/alipay/unbind",null,OperationBean::class.java)
        }else{
            postHttp("https://api.service.example/api/user/delbank",params,OperationBean::class.java)
        }
        observable1
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                mRootView.unBindResult(t!!)
            },customError)
    }

}
