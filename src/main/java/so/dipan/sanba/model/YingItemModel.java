/*
 * Holds one list item's URLs, title, type, id, VIP flag, description, image and icon. Gson fills
 * it in YingItemListCallback, or callers use the twelve-argument constructor. Every field except
 * isVip has a plain getter and setter. isVip is read through getIsVip and written through setVip.
 */
package so.dipan.sanba.model;

public class YingItemModel {
    private String videoUrl;
    private String soundUrl;
    private String title;
    private int type;
    private String _id;
    private String des;
    private String img;
    private String icon;
    private boolean isVip;

    /**
     * des2, img2 and extra3 are accepted but not stored, so values passed for them are dropped.
     */
    public YingItemModel(String videoUrl, String soundUrl, String title, int type, String _id, boolean isVip, String des, String img, String des2, String img2, String extra3, String icon) {
        this.videoUrl = videoUrl;
        this.soundUrl = soundUrl;
        this.title = title;
        this.type = type;
        this._id = _id;
        this.type = type;
        this.isVip = isVip;
        this.des = des;
        this.img = img;
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Boxes the primitive flag, so the result is never null. It is false when Gson found no isVip
     * key.
     */
    public Boolean getIsVip() {
        return isVip;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
