// Stand-in for GSYVideoPlayer's GSYVideoType (GSYVideoPlayer is not served here): keeps the show type.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int sShowType = 0;

    /**
     * Keeps how videos should be fitted; the stand-in's renderer always fills its container.
     */
    public static void setShowType(int type) {
        sShowType = type;
    }
}
