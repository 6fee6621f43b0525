/*
 * Turns an HTTP response into a map of the envelope's code and msg as unquoted strings, leaving
 * completion handling to subclasses.
 */
package so.dipan.sanba.model;

import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public abstract class CodeCallback extends Callback<Map> {
    @Override
    public Map parseNetworkResponse(Response response, int i) throws Exception {

        // The body can be read only once, so its text is kept and parsed twice below.
        String string = response.body().string();

        String code = new CallCodeModel(string).getCode();
        String msg = new CallCodeModel(string).getMsg();
        Map map = new HashMap<String, String>();

        // Strips the quotes that toString kept, so a code written as "0" becomes 0.
        code = code.replace("\"", "");
        msg = msg.replace("\"", "");

        map.put("code", code);
        map.put("msg", msg);


        return map;
    }
}
