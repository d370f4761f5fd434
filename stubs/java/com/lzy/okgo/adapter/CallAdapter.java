// Stand-in for OkGo 3's com.lzy.okgo.adapter.CallAdapter: turns a prepared call into R.
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call);
}
