// Stand-in for OkGo 3's request builders (GetRequest / PostRequest, one class here): GET sends the
// params as a query string; POST as a form, as multipart when isMultipart(true) or a file is
// among them, or sends the body given to upRequestBody. OkGo's common headers go on every request.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Request<T> {
    private final String method;
    private final String url;
    private HttpParams params = new HttpParams();
    private Converter<T> converter;
    private boolean multipart;
    private RequestBody requestBody;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> params(HttpParams params) {
        this.params = params == null ? new HttpParams() : params;
        return this;
    }

    public Request<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public Request<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public Request<T> upRequestBody(RequestBody body) {
        this.requestBody = body;
        return this;
    }

    /** Runs the request on the calling thread and hands back OkHttp's response unconverted. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    /** Runs the request on OkHttp's threads; the callback hears the result on the main thread. */
    @SuppressWarnings("unchecked")
    public void execute(Callback<T> callback) {
        if (converter == null && callback instanceof Converter) converter = (Converter<T>) callback;
        Handler main = new Handler(Looper.getMainLooper());
        getRawCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A failure goes straight to onError here; OkGo 3 first retries a socket timeout
                // up to its retry count.
                main.post(() -> callback.onError(Response.error(e)));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    result = Response.success(convert(raw));
                } catch (Throwable e) {
                    result = Response.error(e);
                } finally {
                    raw.close();
                }
                Response<T> delivered = result;
                main.post(() -> {
                    if (delivered.isSuccessful()) callback.onSuccess(delivered);
                    else callback.onError(delivered);
                });
            }
        });
    }

    public <E> Observable<E> adapt(CallAdapter<T, Observable<E>> adapter) {
        return adapter.adapt(new Call<>(this));
    }

    /** The converted body of a successful response; an HTTP error status is thrown. */
    public T convert(okhttp3.Response raw) throws Throwable {
        // Here any status outside 2xx fails; OkGo 3 counts only 404 and 5xx as errors and hands
        // other codes to the converter.
        if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
        if (converter == null) throw new IllegalStateException("no converter for " + url);
        return converter.convertResponse(raw);
    }

    public okhttp3.Call getRawCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> h : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) throw new IllegalArgumentException("bad url: " + url);
        if ("GET".equals(method)) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, List<String>> p : params.urlParamsMap.entrySet()) {
                for (String value : p.getValue()) query.addQueryParameter(p.getKey(), value == null ? "" : value);
            }
            builder.url(query.build()).get();
        } else {
            builder.url(httpUrl).method(method, requestBody != null ? requestBody : formBody());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    private RequestBody formBody() {
        boolean empty = params.urlParamsMap.isEmpty() && params.fileParamsMap.isEmpty();
        if ((multipart || !params.fileParamsMap.isEmpty()) && !empty) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> p : params.urlParamsMap.entrySet()) {
                for (String value : p.getValue()) body.addFormDataPart(p.getKey(), value == null ? "" : value);
            }
            for (Map.Entry<String, List<File>> p : params.fileParamsMap.entrySet()) {
                for (File file : p.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    body.addFormDataPart(p.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return body.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> p : params.urlParamsMap.entrySet()) {
            for (String value : p.getValue()) form.add(p.getKey(), value == null ? "" : value);
        }
        return form.build();
    }
}
