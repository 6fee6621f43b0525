/*
 * Reads the response body and passes subclasses only the envelope's data element, logging it first
 * under a debug tag.
 */
package so.dipan.sanba.model;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class IndexCallback extends Callback<JsonElement> {
    @Override
    public JsonElement parseNetworkResponse(Response response, int i) throws Exception {

        String string = response.body().string();

        JsonElement data = new CallCodeModel(string).getData();
        // Throws if the envelope has no data key, because getData then returns null.
        LogUtils.dTag("111111_list", data.toString());
        return data;
    }
}
