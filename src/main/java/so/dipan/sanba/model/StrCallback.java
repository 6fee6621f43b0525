/*
 * Passes the raw response body text to subclasses without reading the code/data envelope.
 */
package so.dipan.sanba.model;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StrCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int i) throws Exception {

        return  response.body().string();
    }
}
