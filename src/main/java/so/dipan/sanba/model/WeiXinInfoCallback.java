/*
 * Builds a WeiXinInfo from the raw response body, skipping the envelope. A body missing a required
 * key throws from parseNetworkResponse.
 */
package so.dipan.sanba.model;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WeiXinInfoCallback extends Callback<WeiXinInfo> {
    @Override
    public WeiXinInfo parseNetworkResponse(Response response, int i) throws Exception {

        String string = response.body().string();

        return new WeiXinInfo(string);
    }
}
