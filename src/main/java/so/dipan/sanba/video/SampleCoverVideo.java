/*
 * Video player for the feed pages: a StandardGSYVideoPlayer that inflates video_layout_cover into
 * itself. It returns that layout's surface container, so the video picture is drawn inside the
 * custom layout.
 */
package so.dipan.sanba.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import so.dipan.sanba.databinding.VideoLayoutCoverBinding;

/**
 * 视频页的播放器，布局为 video_layout_cover，画面放在其 surface_container 中
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private VideoLayoutCoverBinding coverBinding;

    public SampleCoverVideo(Context context) {
        super(context);
        init(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true adds the inflated layout as a child of this player. Both constructors
        // call this.
        coverBinding = VideoLayoutCoverBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected ViewGroup getSurfaceContainer() {
        // Where the player mounts its rendering view.
        return coverBinding.surfaceContainer;
    }
}
