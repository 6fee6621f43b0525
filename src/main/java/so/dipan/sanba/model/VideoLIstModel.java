/*
 * Turns a JSON array element into a list of VideoModel objects, one per element, in array order.
 */
package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VideoLIstModel {
    public ArrayList<VideoModel> getVideoList(JsonElement jsonElement) {
        ArrayList<VideoModel> videoModelArrayList = new ArrayList();

        // Serializes and reparses the input to obtain a JsonArray. A non-array input fails here,
        // and a null input throws on toString.
        JsonArray array = new Gson().fromJson(jsonElement.toString(), JsonArray.class);

        for (JsonElement el : array) {
            Type listType = new TypeToken<VideoModel>() {
            }.getType();

            // Gson fills fields by name without running VideoModel's constructor, so the
            // constructor's log line does not run for these items.
            videoModelArrayList.add(new Gson().fromJson(el, listType));

        }
        return videoModelArrayList;
    }

}
