/*
 * Reads the isVip boolean from a JSON object string at construction and exposes it read-only.
 */
package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class IsVip {

    private Boolean isVip;
    private JsonObject jsonObject;


    public IsVip(String allString) {
        jsonObject = new Gson().fromJson(allString, JsonObject.class);
        // A missing key makes get return null and throws. A non-boolean value fails in
        // getAsBoolean.
        isVip = jsonObject.get("isVip").getAsBoolean();

    }

    public Boolean getVip() {
        return isVip;
    }


}
