package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

//微信 access_token 接口返回
public class WeiXinToken {
    private String access_token;
    private String openid;
    /**
     * 0 when the response has no errcode (a successful answer).
     */
    private int errcode;

    /**
     * An error answer has no access_token or openid, and they stay null.
     */
    public WeiXinToken(String allString) {
        JsonObject jsonObject = new Gson().fromJson(allString, JsonObject.class);
        if (jsonObject.has("access_token")) {
            access_token = jsonObject.get("access_token").getAsString();
        }
        if (jsonObject.has("openid")) {
            openid = jsonObject.get("openid").getAsString();
        }
        if (jsonObject.has("errcode")) {
            errcode = jsonObject.get("errcode").getAsInt();
        }
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public int getErrcode() {
        return errcode;
    }
}
