/*
 * Converts the data array of a response envelope into a list of NewInfo objects, one per element
 * and in array order, for subclasses to receive.
 */
package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import so.dipan.sanba.adapter.entity.NewInfo;

public abstract class NewsCallback extends Callback<List<NewInfo>> {
    @Override
    public List<NewInfo> parseNetworkResponse(Response response, int i) throws Exception {
        String string = response.body().string();

        JsonElement data = new CallCodeModel(string).getData();

        List<NewInfo> list = new ArrayList();


        // Round-trips data through its JSON text to get a JsonArray. Parsing fails if data is not
        // an array, and a missing data key throws on toString.
        JsonArray array = new Gson().fromJson(data.toString(), JsonArray.class);
        for (JsonElement el : array){
            Type liststype = new TypeToken< NewInfo>() {
            }.getType();

            // Gson maps each element by field name. An empty array yields an empty list.
            list.add(new Gson().fromJson(el, liststype));

        }

        return list;
    }
}
