/*
 * Builds a user profile from a JSON object string. The uid, name, header image and isSet keys are
 * required, and plusStr falls back to a fixed label when absent. Setters let callers change fields
 * afterwards. setPlusStr ignores null, so it keeps the current value rather than clearing it.
 */
package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class UserData {
    private String uid;
    private String name;
    private String weiXinHeaderImg;
    private boolean isSet;
    private String plusStr;
    private JsonObject jsonObject;
    public UserData(String allString) {
        jsonObject = new Gson().fromJson(allString, JsonObject.class);
        // Each required key throws if missing, since get returns null. A JSON null value also
        // fails in getAsString or getAsBoolean.
        uid = jsonObject.get("uid").getAsString();
        weiXinHeaderImg = jsonObject.get("weiXinHeaderImg").getAsString();
        name = jsonObject.get("name").getAsString();

        isSet = jsonObject.get("isSet").getAsBoolean();

        if (jsonObject.has("plusStr")) {
            plusStr = jsonObject.get("plusStr").getAsString();
        } else {
            // Fixed label used only when the key is absent, so getPlusStr returns non-null after
            // this constructor.
            plusStr = "未开通 Plus";
        }


    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsSet() {
        return isSet;
    }

    public String getName() {
        return name;
    }

    public String getPlusStr() {
        return plusStr;
    }

    public String getUid() {
        return uid;
    }

    public String getWeiXinHeaderImg() {
        return weiXinHeaderImg;
    }

    public void setIsSet(boolean isSet) {
        this.isSet = isSet;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlusStr(String plusStr) {
        // A null argument leaves the previous value in place.
        if (plusStr != null) {
            this.plusStr = plusStr;
        }
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeiXinHeaderImg(String weiXinHeaderImg) {
        this.weiXinHeaderImg = weiXinHeaderImg;
    }
}
