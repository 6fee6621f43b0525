/*
 * Parses a JSON response envelope into its code, its data and an optional msg, which the callbacks
 * in this package read right after construction.
 */
package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CallCodeModel {

    private String code;
    private JsonElement data;
    private JsonObject jsonObject;
    /**
     * Stays the empty string when the response has no msg key.
     */
    private String msg = "";

    public CallCodeModel(String allString) {
        jsonObject = new Gson().fromJson(allString, JsonObject.class);
        // toString keeps JSON quoting, so a string code arrives wrapped in quote marks. A missing
        // code key makes get return null, and this line then throws.
        code = jsonObject.get("code").toString();
        data = jsonObject.get("data");

        if (jsonObject.has("msg")) {
            msg = jsonObject.get("msg").toString();
        }

    }

    public String getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
