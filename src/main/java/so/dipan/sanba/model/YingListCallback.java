/*
 * Turns an HTTP response into a list of YingListInfo: the body text goes to CallCodeModel, its
 * data element is parsed by Gson as a JSON array, and each array element becomes one YingListInfo.
 * Subclasses handle the parsed list.
 */
package so.dipan.sanba.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import so.dipan.sanba.adapter.entity.YingListInfo;

/**
 * @describe 番剧cellback
 */

public abstract class YingListCallback extends Callback<List<YingListInfo>>
{

    @Override
    public List<YingListInfo> parseNetworkResponse(Response response, int id) throws Exception
    {
        // OkHttp's string() reads and closes the body, so it can be read only this once.
        String string = response.body().string();
        CallCodeModel CallCodeModel = new CallCodeModel(string);
        JsonElement callDate = CallCodeModel.getData();
        List<YingListInfo> YingListInfos =new ArrayList<>();
        // An empty array yields an empty list. Data that is not a JSON array makes Gson throw, and
        // the exception leaves this method.
        for (JsonElement el :  new Gson().fromJson(callDate.toString(),JsonArray.class)
             ) {
            YingListInfos.add( new Gson().fromJson(el,new TypeToken<YingListInfo>() {}.getType()));
        }

        return YingListInfos;
    }
}
