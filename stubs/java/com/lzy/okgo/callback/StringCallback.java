// Stand-in for OkGo 3's com.lzy.okgo.callback.StringCallback: a callback whose body is text.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String>, Converter<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return new StringConvert().convertResponse(response);
    }

    @Override
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response == null ? null : response.getException());
    }
}
