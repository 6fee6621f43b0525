/*
 * Plain data holder for one sound entry. It is filled only by the constructor and read through
 * getters, and with no setters its values stay fixed after construction.
 */
package so.dipan.sanba.adapter.entity;

/**
 * 声音条目（分类列表的一项）。字段名与服务端 JSON 一致，由 Gson 直接解析。
 */
public class NewInfo {
    private boolean isVip;
    private String _id;
    private String soundUrl;
    private String videoUrl;
    private String title;
    private String des;
    private String category;
    private String img;
    private String tagStr;

    /**
     * All nine arguments are positional and seven are String, so swapped arguments compile without
     * error and end up in the wrong fields.
     */
    public NewInfo(boolean isVip, String _id, String soundUrl, String videoUrl, String title, String des, String category, String img, String tagStr) {
        this.isVip = isVip;
        this._id = _id;
        this.soundUrl = soundUrl;
        this.videoUrl = videoUrl;
        this.title = title;
        this.des = des;
        this.category = category;
        this.img = img;
        this.tagStr = tagStr;
    }

    public String get_id() {
        return _id;
    }

    public String getSoundUrl() {
        return soundUrl;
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

    public String getTagStr() {
        return tagStr;
    }
}
