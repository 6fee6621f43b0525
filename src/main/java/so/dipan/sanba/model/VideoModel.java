/*
 * Holds one video entry's URLs, title, type, id and description, and logs debug lines on
 * construction and when the sound URL is read. getVideoWallTelUrl picks between two URLs,
 * returning its own field when non-empty and the video URL otherwise.
 */
package so.dipan.sanba.model;

import com.blankj.utilcode.util.LogUtils;

public class VideoModel {
    private String videoUrl;
    private String soundUrl;
    private String title;
    private int type;
    private String _id;
    private String des;
    private String videoWallTelUrl ;

    public VideoModel(String videoUrl, String soundUrl, String title, int type, String _id, String des, String videoWallTelUrl) {
        // Logs the sound URL passed in, before any field is set.
        LogUtils.dTag("111111_soundUrlsoundurl", soundUrl);
        this.videoUrl = videoUrl;
        this.soundUrl = soundUrl;
        this.title = title;
        this.type = type;
        this._id = _id;
        this.des = des;
        this.videoWallTelUrl = videoWallTelUrl;
    }

    public String getDes() {
        return des;
    }

    public String getSoundUrl() {
        // Logs the same value under two tags before returning it.
        LogUtils.dTag("111111_soundUrl", soundUrl);
        LogUtils.dTag("111111_soundUrlthis", soundUrl);
        return soundUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoWallTelUrl() {

        // Example: a null or "" value falls back to videoUrl, and "a.mp4" is returned as is. The
        // log tag records which branch ran.
        if(videoWallTelUrl != null && videoWallTelUrl.length() != 0){
            LogUtils.dTag("111111_videoWallTelUrl2","1");
            return videoWallTelUrl;
        }else {
            LogUtils.dTag("111111_videoWallTelUrl2","3");
            return videoUrl;
        }

    }

    public String get_id() {
        return _id;
    }
}
