/*
 * Gives subclasses a WeiXinToken built by its string constructor from the raw response body,
 * without reading the code/data envelope.
 */
package so.dipan.sanba.model;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WeiXinCallback extends Callback<WeiXinToken> {
    @Override
    public WeiXinToken parseNetworkResponse(Response response, int i) throws Exception {
        String string = response.body().string();

        return new WeiXinToken(string);
    }
}
