/*
 * Gives typed access to the SampleCoverVideo player inside layout_viewpager2_item, whose root is a
 * FrameLayout. inflate creates the view tree and passes its root to bind. bind finds
 * video_item_player and either builds the binding or throws a NullPointerException naming that id.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.dipan.sanba.R;
import so.dipan.sanba.video.SampleCoverVideo;

public final class LayoutViewpager2ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The player is found by id anywhere beneath the root, not only among its direct children.
   */
  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  private LayoutViewpager2ItemBinding(@NonNull FrameLayout rootView,
      @NonNull SampleCoverVideo videoItemPlayer) {
    this.rootView = rootView;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that root is the FrameLayout bind casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_viewpager2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, the labeled block still routes failure to the shared message code, so
    // id is R.id.video_item_player whenever that path runs.
    missingId: {
      id = R.id.video_item_player;
      SampleCoverVideo videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      return new LayoutViewpager2ItemBinding((FrameLayout) rootView, videoItemPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
