// Stand-in for GSYVideoPlayer's GSYVideoType (GSYVideoPlayer is not served here): the video show type.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /**
     * How videos should be fitted. The stand-in's renderer always fills its container, so the
     * type changes nothing.
     */
    public static void setShowType(int type) {
    }
}
