/*
 * Supplies fixed sample data for screens: banner items built from two parallel arrays, grid items
 * read from resource arrays, and placeholder lists of NewInfo and YingListInfo. Every method
 * builds a new list from constants or resources and shares no mutable state except the public
 * arrays. The methods marked with XAOP's @MemoryCache may return a cached list on repeated calls
 * rather than a new one.
 */
package so.dipan.sanba.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.xuexiang.xaop.annotation.MemoryCache;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

import so.dipan.sanba.R;
import so.dipan.sanba.adapter.entity.NewInfo;
import so.dipan.sanba.adapter.entity.YingListInfo;

/**
 * 演示数据提供类
 */
@SuppressWarnings("all")
public class DemoDataProvider {

    @MemoryCache
    public static List<BannerItem> getBannerList() {
        List<BannerItem> list = new ArrayList<>();
        BannerItem model;
        // The loop runs over urls and reads titles at the same index, so titles must be at least
        // as long as urls. Both hold five entries, giving five banners.
        for (int i = 0; i < urls.length; i++) {
            model = new BannerItem();
            model.imgUrl = urls[i];
            model.title = titles[i];
            list.add(model);
        }
        return list;
    }

    /**
     * Banner captions, paired with urls by index.
     */
    public static String[] titles = new String[]{
            "伪装者:胡歌演绎'痞子特工'",
            "无心法师:生死离别!月牙遭虐杀",
            "花千骨:尊上沦为花千骨",
            "综艺饭:胖轩偷看夏天洗澡掀波澜",
            "碟中谍4:阿汤哥高塔命悬一线,超越不可能",
    };

    /**
     * Banner image addresses. All five are the same image.
     */
    public static String[] urls = new String[]{
            "https://media.example/%E5%BC%80%E8%BF%90.png",
            "https://media.example/%E5%BC%80%E8%BF%90.png",
            "https://media.example/%E5%BC%80%E8%BF%90.png",
            "https://media.example/%E5%BC%80%E8%BF%90.png",
            "https://media.example/%E5%BC%80%E8%BF%90.png",
    };

    /**
     * Reads a string array and a drawable array by resource id and pairs them by index. The loop
     * length follows the titles, so the icon array needs at least as many entries.
     */
    private static List<AdapterItem> getGridItems(Context context, int titles, int iconids) {
        List<AdapterItem> list = new ArrayList<AdapterItem>();
        String[] titleArray = ResUtils.getStringArray(titles);
        Drawable[] drawables =ResUtils.getDrawableArray(context,iconids);
        for (int i = 0; i < titleArray.length; i++) {
            list.add(new AdapterItem(titleArray[i],drawables[i]));
        }
        return list;
    }

    /**
     * Binds the grid's title and icon resource arrays to the private overload.
     */
    public static List<AdapterItem> getGridItems(Context context) {
        return getGridItems(context, R.array.grid_titles_entry, R.array.grid_icons_entry);
    }

        /**
     * 新番
     */
    @MemoryCache
    public static List<NewInfo> getDemoNewInfos() {
        List<NewInfo> list = new ArrayList<>();
        // Five identical entries with fixed text in every field.
        list.add(new NewInfo(false, "111111", "soundUrl", "videoUrl", "title", "des", "category", "img", "tagStr"));
        list.add(new NewInfo(false, "111111", "soundUrl", "videoUrl", "title", "des", "category", "img", "tagStr"));
        list.add(new NewInfo(false, "111111", "soundUrl", "videoUrl", "title", "des", "category", "img", "tagStr"));
        list.add(new NewInfo(false, "111111", "soundUrl", "videoUrl", "title", "des", "category", "img", "tagStr"));
        list.add(new NewInfo(false, "111111", "soundUrl", "videoUrl", "title", "des", "category", "img", "tagStr"));
        return list;
    }


    /**
     * 新番
     */
    @MemoryCache
    public static List<NewInfo> getEmptyNewInfo() {
        List<NewInfo> list = new ArrayList<>();
        // Four entries, one fewer than getDemoNewInfos, with every text field empty and the flag
        // false.
        list.add(new NewInfo(false, "", "", "", "", "", "", "", ""));
        list.add(new NewInfo(false, "", "", "", "", "", "", "", ""));
        list.add(new NewInfo(false, "", "", "", "", "", "", "", ""));
        list.add(new NewInfo(false, "", "", "", "", "", "", "", ""));
        return list;
    }


    /**
     * 番剧
     */
    @MemoryCache
    public static List<YingListInfo> getEmptyYingListInfo() {
        List<YingListInfo> list = new ArrayList<>();
        // Five identical entries: "1" and "title" as the first two values, two empty strings, and
        // the flag false.
        list.add(new YingListInfo("1", "title", "", "", false));
        list.add(new YingListInfo("1", "title", "", "", false));
        list.add(new YingListInfo("1", "title", "", "", false));
        list.add(new YingListInfo("1", "title", "", "", false));
        list.add(new YingListInfo("1", "title", "", "", false));
        return list;
    }
}
