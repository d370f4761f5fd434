// Stand-in for OkGo 3's com.lzy.okgo.adapter.Call: one prepared request, run synchronously and
// converted; cancel() stops it.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.Request;
import com.lzy.okgo.model.Response;

public class Call<T> {
    private final Request<T> request;
    private volatile okhttp3.Call rawCall;
    private volatile boolean canceled;

    public Call(Request<T> request) {
        this.request = request;
    }

    /** Never throws: an I/O, HTTP status or conversion failure is an error Response. */
    public Response<T> execute() {
        okhttp3.Response raw = null;
        try {
            rawCall = request.getRawCall();
            if (canceled) rawCall.cancel();
            raw = rawCall.execute();
            return Response.success(request.convert(raw));
        } catch (Throwable e) {
            return Response.error(e);
        } finally {
            if (raw != null) raw.close();
        }
    }

    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) call.cancel();
    }
}
