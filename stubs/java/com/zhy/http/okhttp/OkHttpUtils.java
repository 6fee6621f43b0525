// Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils is not served here): request builders on okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: k() starts a form POST, d() a GET. Requests run on the shared client.
 */
public class OkHttpUtils {

    private static volatile OkHttpClient client;

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client set by initClient, or a default one when none was set. */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    /** post(): the params go in a form body. */
    public static OkHttpRequestBuilder k() {
        return new OkHttpRequestBuilder(true);
    }

    /** get(): the params go in the query string. */
    public static OkHttpRequestBuilder d() {
        return new OkHttpRequestBuilder(false);
    }
}
