/*
 * Loads an order's existing review and submits a new one, publishing results through two LiveData
 * fields that are set on the main thread. Fetching posts the order id and stores the parsed
 * CommentsBean in commentRecordData. Submitting runs one Rx chain: images are compressed, uploaded
 * one at a time, and their returned URLs are joined. Then scores, text and URLs are posted, and
 * the OperationBean result lands in commentData. Errors in either chain go to customError, leaving
 * the LiveData unchanged.
 */
package uni.hyRecovery.model.shop

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.HttpParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import top.zibin.luban.Luban

import uni.hyRecovery.bean.CommentsBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.UpLoadImgBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.getResultFromJson
import uni.hyRecovery.http.postHttp

class CommentViewModel : ViewModel(){
     val TAG = "CommentViewModel"
    var commentData : MutableLiveData<OperationBean> = MutableLiveData()
    var commentRecordData : MutableLiveData<CommentsBean> = MutableLiveData()

    fun  getOrderComments(orderId:Int){
        val  params= HttpParams()
        params.put("id",orderId)
        postHttp("https://api.shop.example/api/orders/get_appraise",params,CommentsBean::class.java)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({
                         // Assigning value directly needs the main thread, which
                         // observeOn(mainThread) before subscribe provides.
                         commentRecordData.value=it
             },customError)

    }

    /**
     * 发表评论
     * @param  imgs       图片
     * @param  commetStr    评论内容
     * @param  vedio      视频
     */
    fun postComment(context:Context,orderId:Int,score:Int,score_time:Int,score_num:Int,score_face:Int,commetStr:String, imgs:List<String>, vedio: String){

        // Because of the subscribeOn below, the whole chain runs on Schedulers.io, including the
        // blocking compression and uploads inside the maps.
        Observable.just(imgs)
                .map { t->
                        Log.d(TAG,"图片集合--------$t")
                        // An empty list skips Luban, so the upload loop below runs zero times and
                        // no URLs are collected.
                        val  fileList= if(t.size>0) Luban.with(context).load(t).get() else mutableListOf()//压缩图片
                        fileList
                }
                .map {
                    val  strList=mutableListOf<String>()
                    it.forEach {
                        val  params= HttpParams()
                        params.put("file",it)
                        params.put("dir", "comments")
                        // This strips the extension, so "a.jpg" becomes "a"; a name without a dot
                        // makes substring throw, which ends the chain in customError.
                        val file_name = it.name.substring(0, it.name.lastIndexOf("."))
                        Log.d(TAG, "file_name-----$file_name")
                        params.put("new_name", file_name)
                        // execute() is synchronous, so uploads run one after another and the URL
                        // list keeps the order of the compressed files.
                        val  result= OkGo.post<String>("https://files.shop.example/upload.php")
                                .params(params).converter(StringConvert()).execute().body()
                        val   head=if(result!=null)result.string() ?: "" else ""
                        strList.add(getResultFromJson(context,head,UpLoadImgBean::class.java).data.url)
                    }
                    strList
                }.flatMap {
                    // Each URL gets a trailing comma, so URLs u1 and u2 become "u1,u2,".
                    val s=StringBuffer()
                    it.forEach {
                        s.append("$it,")
                    }
                    val  params= HttpParams()
                    params.put("id",orderId)
                    params.put("score",score)
                    params.put("score_time",score_time)
                    params.put("score_num",score_num)
                    params.put("score_face",score_face)
                    params.put("message",commetStr)
                    // This checks the original imgs rather than the uploaded URLs; with no images
                    // the imgs field is omitted entirely.
                    if(imgs.isNotEmpty()){
                        params.put("imgs",s.toString())
                    }
                    Log.d(TAG,"提交评价参数-------->$params")
                    // flatMap is needed because postHttp returns an Observable, and its
                    // OperationBean becomes the chain's emission.
                    postHttp("https://api.shop.example/api/orders/appraise",params,OperationBean::class.java)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG,"提交结果-------->$it")

                                commentData.value=it
                },customError)

    }
}
