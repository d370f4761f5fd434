// Stand-in for OkGo 3's com.lzy.okgo.callback.Callback: the results of an asynchronous
// execute(callback), delivered on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
