/*
 * Builds RxJava Observables for GET, POST and file-download requests through OkGo, turning each
 * string response body into an instance of the caller's class with Gson. Each request function
 * checks connectivity when it is called, not when it is subscribed. Apart from postBodyHttp, each
 * also adds a "sign" entry to the caller's HttpParams before the request is built. The response
 * body is then converted to a String and mapped to the result type by getResultFromJson. Errors
 * travel down the stream, and customError can be passed as the error handler to broadcast them
 * over EventBus.
 */
package uni.hyRecovery.http

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.FileConvert
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.lzy.okrx2.adapter.ObservableResponse

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.io.File

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.event.ThrowabaleEvent
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.MyConstants
import uni.hyRecovery.utilcode.util.NetworkUtils
import uni.hyRecovery.util.UserInfo

/**
 * Ready-made error callback for subscribe: it logs the message and posts a ThrowabaleEvent
 * carrying only the message, so a receiver never sees the exception type or its stack.
 */
val customError: Consumer<Throwable> = Consumer { e ->
    Log.d("okgo", "customError------" + e.message)
    EventBus.getDefault().post(ThrowabaleEvent(e.message))

}

fun <T> postHttp(context: Context, url: String, params: HttpParams?, c: Class<T>): Observable<T> {
    // 判断网络是否可用
    if (!NetworkUtils.isConnected()) {
        // Returned at once, without a request: the subscriber's error path gets this message as
        // the Throwable's message.
        return Observable.error(Throwable("当前网络不可用"))
    }
    val observable: Observable<T>
    if (params != null) {
        // The sign is computed from params before "sign" is added, then stored in the caller's own
        // HttpParams object, so the caller sees the change.
        params.put("sign", MethodUtils.sortParams(params))
        // The Observable is cold, so the HTTP call runs only when it is subscribed; a parse
        // exception thrown inside flatMap reaches the subscriber's onError.
        observable = OkGo.post<String>(url).params(params).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap(Function<Response<String>, ObservableSource<T>> { stringResponse -> Observable.just(getResultFromJson(context, stringResponse.body(), c)) })
    } else {
        observable = OkGo.post<String>(url).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap(Function<Response<String>, ObservableSource<T>> { stringResponse -> Observable.just(getResultFromJson(context, stringResponse.body(), c)) })
    }
    return observable
}

fun <T> postHttp(url: String, params: HttpParams?, c: Class<T>): Observable<T> {
    // 判断网络是否可用
    if (!NetworkUtils.isConnected()) {
        return Observable.error(Throwable("当前网络不可用"))
    }
    val observable: Observable<T>
    if (params != null) {
        params.put("sign", MethodUtils.sortParams(params))
        // Unlike the overload that takes a Context, this one sends the form as multipart, but only
        // when params is non-null.
        observable = OkGo.post<String>(url).params(params).converter(StringConvert()).isMultipart(true).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap<T> { stringResponse -> Observable.just(getResultFromJson(null, stringResponse.body(), c)) }
    } else {
        observable = OkGo.post<String>(url).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap<T> { stringResponse -> Observable.just(getResultFromJson(null, stringResponse.body(), c)) }
    }
    return observable
}

fun <T> postBodyHttp(context: Context, url: String, bodyParams: RequestBody?, c: Class<T>): Observable<T> {
    // 判断网络是否可用
    if (!NetworkUtils.isConnected()) {
        return Observable.error(Throwable("当前网络不可用"))
    }
    val observable: Observable<T>
    if (bodyParams != null) {
        // The body is sent as given, with no sign added, because a RequestBody has no key/value
        // map to sort.
        observable = OkGo.post<String>(url).upRequestBody(bodyParams).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap(Function<Response<String>, ObservableSource<T>> { stringResponse -> Observable.just(getResultFromJson(context, stringResponse.body(), c)) })
    } else {
        observable = OkGo.post<String>(url).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap(Function<Response<String>, ObservableSource<T>> { stringResponse -> Observable.just(getResultFromJson(context, stringResponse.body(), c)) })
    }
    return observable
}

fun <T> getHttp(context: Context, url: String, params: HttpParams?, c: Class<T>): Observable<T> {
    // 判断网络是否可用
    if (!NetworkUtils.isConnected()) {
        return Observable.error(Throwable("当前网络不可用"))
    }
    val observable: Observable<T>
    if (params != null) {
        // Same signing step as the POST path; the signed params are sent as the GET query.
        params.put("sign", MethodUtils.sortParams(params))
        observable = OkGo.get<String>(url).params(params).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap(Function<Response<String>, ObservableSource<T>> { stringResponse -> Observable.just(getResultFromJson(context, stringResponse.body(), c)) })
    } else {
        observable = OkGo.get<String>(url).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap(Function<Response<String>, ObservableSource<T>> { stringResponse -> Observable.just(getResultFromJson(context, stringResponse.body(), c)) })
    }
    return observable
}

fun <T> getHttp(url: String, params: HttpParams?, c: Class<T>): Observable<T> {
    // 判断网络是否可用
    if (!NetworkUtils.isConnected()) {
        return Observable.error(Throwable("当前网络不可用"))
    }
    val observable: Observable<T>
    if (params != null) {
        params.put("sign", MethodUtils.sortParams(params))
        observable = OkGo.get<String>(url).params(params).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap(Function<Response<String>, ObservableSource<T>> { stringResponse -> Observable.just(getResultFromJson(null, stringResponse.body(), c)) })
    } else {
        observable = OkGo.get<String>(url).converter(StringConvert()).adapt<Response<String>>(ObservableResponse<String>())
                .flatMap(Function<Response<String>, ObservableSource<T>> { stringResponse -> Observable.just(getResultFromJson(null, stringResponse.body(), c)) })
    }
    return observable
}

/**
 * Skips the connectivity check and the sign step that the other request functions perform.
 */
fun downLoadFile(url: String, params: HttpParams?, folder: String, fileName: String): Observable<File> {
    val observable: Observable<File>
    if (params != null)
        // FileConvert writes the download under folder with fileName, and the stream emits the
        // resulting File once the response completes.
        observable = OkGo.get<File>(url).params(params).converter(FileConvert(folder, fileName)).adapt<Response<File>>(ObservableResponse<File>())
                .flatMap { fileResponse -> Observable.just(fileResponse.body()) }
    else
        observable = OkGo.get<File>(url).converter(FileConvert(folder, fileName)).adapt<Response<File>>(ObservableResponse<File>())
                .flatMap { fileResponse -> Observable.just(fileResponse.body()) }
    return observable
}


private fun showNoLogin(context: Context) {
    OkGo.cancelAll(MyApplication.client)
}

fun isLogin(context: Context, json: String) {
    try {
        val mObject = JSONObject.parseObject(json)
        // getIntValue gives 0 when "code" is absent.
        val code = mObject.getIntValue("code")
        // code 为 94 表示登录失效: the login state is cleared
        if (code == MyConstants.TOKEN_DISABLE) {
            UserInfo.logout()
        }
    } catch (e: Exception) {
        // Parse failures are only printed, so a body that is not a JSON object leaves the login
        // state unchanged.
        e.printStackTrace()
    }

}

/**
 * context is accepted but never read, so the null passed by the context-free overloads has no
 * effect.
 */
fun <T> getResultFromJson(context: Context?, json: String, c: Class<T>): T {
    try {
        return Gson().fromJson(json, c)
    } catch (e: Exception) {
        e.printStackTrace()
        // Rethrown so that, inside flatMap, the failure becomes an onError instead of a silently
        // missing value.
        throw e
    }

}

fun <T> getResultFromFastJson(context: Context, json: String, c: Class<T>): T {
    // Runs before parsing, so a token-disabled response logs the user out even if the conversion
    // to c then fails.
    isLogin(context, json)
    try {
        return JSON.parseObject(json, c)
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }

}

/**
 * Returns a consumer that ignores every value, for callers that must pass an onNext handler but
 * need no result.
 */
fun <T> getMyConsumer(): Consumer<T> {
    return Consumer { t ->

    }
}
