/*
 * Parses a user-info JSON object string. openid, headimgurl and nickname are required, unionid is
 * optional and stays empty when absent, and the raw text is kept for getAllString. The jsonObject
 * field is declared last but assigned first in the constructor.
 */
package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

//微信用户信息
public class WeiXinInfo {
    private String openid;
    private String headimgurl;
    private String nickname = "";
    /**
     * The constructor never fills this, so it reads 0 until setAge is called.
     */
    private int age;
    private String unionid = "";

    private String allString;

    public WeiXinInfo(String allString) {
        jsonObject = new Gson().fromJson(allString, JsonObject.class);
        // A missing required key makes get return null and throws. A JSON null value makes
        // getAsString throw.
        openid = jsonObject.get("openid").getAsString();
        headimgurl = jsonObject.get("headimgurl").getAsString();
        nickname = jsonObject.get("nickname").getAsString();
        if (jsonObject.has("unionid")) {
            unionid = jsonObject.get("unionid").getAsString();
        }
        // Stores the untouched input text, so the full response can be read back later.
        this.allString = allString;
    }

    public int getAge() {
        return age;
    }

    public String getAllString() {
        return allString;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    private JsonObject jsonObject;


}
