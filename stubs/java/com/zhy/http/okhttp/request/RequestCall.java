// Stand-in for okhttputils' RequestCall (com.zhy:okhttputils is not served here): runs one request on okhttp3.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. execute(callback) sends it: parseNetworkResponse runs on the worker thread,
 * onResponse / onError on the main thread. A status other than 2xx is an error.
 */
public class RequestCall {

    private final boolean post;
    private final String url;
    private final Map<String, String> params;

    public RequestCall(boolean post, String url, Map<String, String> params) {
        this.post = post;
        this.url = url;
        this.params = params;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        // The callback always gets id 0 here, while okhttputils passes the id set on the builder
        // (0 by default); okhttputils also calls onBefore before sending and onAfter after
        // onResponse or onError, which this code never does.
        final int id = 0;
        final Handler main = new Handler(Looper.getMainLooper());
        Call call = null;
        try {
            call = OkHttpUtils.getOkHttpClient().newCall(buildRequest());
        } catch (final Exception e) {
            main.post(() -> callback.onError(null, e, id));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    main.post(() -> callback.onResponse(result, id));
                } catch (final Exception e) {
                    main.post(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }

    private Request buildRequest() {
        if (url == null) {
            throw new IllegalArgumentException("no url");
        }
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getValue() != null) {
                    form.add(p.getKey(), p.getValue());
                }
            }
            return new Request.Builder().url(url).post(form.build()).build();
        }
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getValue() != null) {
                b.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        return new Request.Builder().url(b.build()).get().build();
    }
}
