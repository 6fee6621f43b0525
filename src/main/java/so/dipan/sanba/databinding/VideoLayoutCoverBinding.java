/*
 * Gives typed access to the surface_container FrameLayout inside video_layout_cover, whose root is
 * a RelativeLayout. inflate builds the tree and passes the root to bind. bind looks up the
 * container and constructs the binding, or throws a NullPointerException naming surface_container
 * if it is absent.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.dipan.sanba.R;

public final class VideoLayoutCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout surfaceContainer;

  private VideoLayoutCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id still holds R.id.surface_container when the block is left, so that name appears in the
    // message.
    missingId: {
      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new VideoLayoutCoverBinding((RelativeLayout) rootView, surfaceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
