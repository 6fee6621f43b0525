/*
 * Plain data holder for a play list's cover entry. It is set once in the constructor and then only
 * read through getters.
 */
package so.dipan.sanba.adapter.entity;

/**
 * 播放列表（一个列表的封面信息）。字段名与服务端 JSON 一致，由 Gson 直接解析。
 */
public class YingListInfo {
    private String _id;
    private String title;
    private String des;
    private String img;
    private boolean isfree;

    /**
     * Four of the five arguments are String, so a swapped order compiles silently.
     */
    public YingListInfo(String _id, String title, String des, String img, boolean isfree) {
        this._id = _id;
        this.title = title;
        this.des = des;
        this.img = img;
        this.isfree = isfree;
    }

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getImg() {
        return img;
    }

    public boolean getIsfree() {
        return isfree;
    }
}
