/*
 * Maps the envelope's data onto UserData by Gson field names. Gson cannot use UserData's
 * one-argument constructor, so the plusStr fallback label is not applied here.
 */
package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class UserDataCallback extends Callback<UserData> {
    @Override
    public UserData parseNetworkResponse(Response response, int i) throws Exception {
        String string = response.body().string();
        JsonElement data = new CallCodeModel(string).getData();

        Type liststype = new TypeToken<UserData>() {
        }.getType();

        // Returns null when data is absent or JSON null. A plusStr key missing from data leaves
        // that field null.
        return new Gson().fromJson(data, liststype);
    }
}
