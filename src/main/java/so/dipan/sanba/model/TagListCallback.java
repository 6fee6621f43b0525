/*
 * Converts the envelope's data array into a list of NewsTagFragment.TagList entries, one per
 * element and in array order, for subclasses to receive.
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

import so.dipan.sanba.fragment.news.NewsTagFragment;

public abstract class TagListCallback extends Callback<List<NewsTagFragment.TagList>> {
    @Override
    public List<NewsTagFragment.TagList> parseNetworkResponse(Response response, int i) throws Exception {

        String string = response.body().string();

        JsonElement data = new CallCodeModel(string).getData();

        List<NewsTagFragment.TagList> list = new ArrayList<>();

        // Reparses data's JSON text as an array. A non-array value fails here, and a missing data
        // key throws on toString.
        JsonArray array = new Gson().fromJson(data.toString(), JsonArray.class);

        for (JsonElement el : array) {
            Type listType = new TypeToken<NewsTagFragment.TagList>() {
            }.getType();

            // Each element is mapped by Gson field names. An empty array gives an empty list, not
            // null.
            list.add(new Gson().fromJson(el, listType));

        }

        return list;
    }
}
