/*
 * Extension helpers for views and RxJava streams: a throttled click listener, dp/px conversion,
 * layout inflation, and Observable operators. transform moves upstream work to the io scheduler,
 * delivers on the main thread and disposes at ON_DESTROY, while bind only adds the disposal.
 * dataConvert parses an OkGo string response body with Gson and can be chained before either of
 * them.
 */
package uni.hyRecovery.util

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.lzy.okgo.model.Response
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 防止快速点击
 *
 */
fun View.click(listener: (View) -> Unit) {
    // lastTime lives in the closure, so each call to click gets its own throttle window, shared by
    // every tap on that view's listener.
    var lastTime: Long = 0
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()

        // Taps 500 ms or less after the last accepted one are dropped without moving lastTime;
        // e.g. after a tap accepted at 1000, a tap at 1400 is ignored and one at 1501 fires.
        if ((currentTimeMillis - lastTime) > 500) {
            lastTime = currentTimeMillis
            listener(this)
        } else {
            Log.e("click:", "点击过快，取消触发")
        }
    }
}

/**
 * dip转px
 */
fun View.dip2px(dipValue: Float): Int {
    val m = this.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel; e.g. 10dp at density 2.75 gives
    // 27.5 + 0.5 = 28.
    return (dipValue * m + 0.5f).toInt()
}

/**
 *  px转dip
 */
fun View.px2dip(pxValue: Float): Int {
    val m = this.resources.displayMetrics.density
    return (pxValue / m + 0.5f).toInt()
}

/**
 * 指定父容器LayoutInflater加载view
 */
fun View.creatViewbyParent(context: Context, lay: Int): View {
    // The receiver is cast to ViewGroup, so it must be one; with attachToRoot false, the parent
    // only supplies layout params.
    return LayoutInflater.from(context).inflate(lay, this as ViewGroup, false)
}

/**
 * 不指定父容器LayoutInflater加载view
 */
fun View.creatView(context: Context, lay: Int): View {
    // With a null root, the layout_ attributes on the inflated root are not turned into layout
    // params.
    return LayoutInflater.from(context).inflate(lay, null)
}

/**
 * 事件转换并且控制生命周期执行顺序（必须使用）
 */
fun <T> Observable<T>.transform(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
}

/**
 * 控制生命周期执行顺序（必须使用）
 */
fun <T> Observable<T>.bind(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    // Same lifecycle disposal as transform, but it leaves the schedulers unchanged.
    return `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
}

/**
 * 将返回的 json 解析为指定类型
 */
fun <T> Observable<Response<String>>.dataConvert(c: Class<T>): Observable<T> {
    return flatMap {
        Log.e("OkGo", it.body())
        // A Gson parse error thrown here reaches the subscriber as onError.
        Observable.just(Gson().fromJson(it.body(), c))
    }
}

/**
 * 取出圆角通用配置 RequestOptions
 */
fun setGlideRadiusOptions(radius: Int): RequestOptions {
    // radius is in pixels, as RoundedCorners takes it.
    return RequestOptions().transform(RoundedCorners(radius))
}
