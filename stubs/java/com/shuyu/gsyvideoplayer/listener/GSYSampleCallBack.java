// Stand-in for GSYVideoPlayer's GSYSampleCallBack (GSYVideoPlayer is not served here): empty callbacks to override.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /**
     * The player view was tapped. objects: the title and the player view.
     */
    public void onClickBlank(String url, Object... objects) {
    }

    /**
     * The data source failed or MediaPlayer reported an error. objects: the title and the player view.
     */
    public void onPlayError(String url, Object... objects) {
    }
}
