/*
 * Uploads one image file and its target dir with OkGo, adapts the raw string response into an
 * Observable, and parses the body into UpLoadImgBean through getResultFromJson.
 */
package uni.hyRecovery.model

import android.content.Context
import android.text.TextUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.HttpParams
import com.lzy.okrx2.adapter.ObservableResponse
import io.reactivex.Observable
import java.io.File
import uni.hyRecovery.bean.UpLoadImgBean
import uni.hyRecovery.http.getResultFromJson

//上传照片model
object UploadModel {
    fun uploadImg(
        context: Context,
        img: File,
        dir: String,
        fileName: String?
    ): Observable<UpLoadImgBean> {
        val params = HttpParams()
        params.put("file", img)
        params.put("dir", dir)
        // TextUtils.isEmpty treats both null and "" as empty, so new_name is sent only when a real
        // name is given.
        if (!TextUtils.isEmpty(fileName)) {
            params.put("new_name", fileName)
        }
        return OkGo.post<String>("https://upload.app.example/upload.php")
            .params(params)
            .converter(StringConvert())
            .adapt(ObservableResponse())
            .flatMap { response ->
                Observable.just(
                    getResultFromJson(context, response.body(), UpLoadImgBean::class.java)
                )
            }
    }
}
