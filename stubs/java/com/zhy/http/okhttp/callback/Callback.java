// Stand-in for okhttputils' Callback (com.zhy:okhttputils is not served here): the answer of one request.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * parseNetworkResponse runs on the worker thread; onResponse, onError and inProgress on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress, 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }
}
