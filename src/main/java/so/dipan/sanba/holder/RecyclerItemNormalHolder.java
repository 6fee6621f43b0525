package so.dipan.sanba.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import so.dipan.sanba.databinding.LayoutViewpager2ItemBinding;
import so.dipan.sanba.model.VideoModel;
import so.dipan.sanba.video.SampleCoverVideo;

/**
 * One page of the video feed (layout_viewpager2_item): its SampleCoverVideo plays the item's video.
 */
public class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {

    /**
     * MainActivity only switches pages for a player started with this tag.
     */
    public static final String TAG = "RecyclerView2List";

    private final SampleCoverVideo gsyVideoPlayer;

    public RecyclerItemNormalHolder(Context context, View v) {
        super(v);
        gsyVideoPlayer = LayoutViewpager2ItemBinding.bind(v).videoItemPlayer;
    }

    /**
     * Sets the player up for the item; playing starts only with startPlayLogic.
     */
    public void onBind(final int position, VideoModel videoModel) {
        gsyVideoPlayer.setUp(videoModel.getVideoUrl(), videoModel.getTitle());
        // 视频循环播放，声音由 BaseActivity 的播放器单独播放
        gsyVideoPlayer.setLooping(true);
        gsyVideoPlayer.setPlayTag(TAG);
        gsyVideoPlayer.setPlayPosition(position);
    }

    /**
     * The page needs nothing from its adapter.
     */
    public void setRecyclerBaseAdapter(RecyclerView.Adapter<?> recyclerBaseAdapter) {
    }

    public SampleCoverVideo getPlayer() {
        return gsyVideoPlayer;
    }
}
