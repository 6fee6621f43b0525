/*
 * Binds the merge_news_card_item layout, which is inflated straight into a caller-supplied parent
 * rather than under a root of its own. inflate requires that parent, adds the layout's views to
 * it, and then binds against the parent itself. So getRoot returns the parent, and the image and
 * title are found among its descendants.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

import so.dipan.sanba.R;

public final class MergeNewsCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private MergeNewsCardItemBinding(@NonNull View rootView, @NonNull RadiusImageView ivImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeNewsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached overload, because the views need a container; a null parent is rejected
    // before inflating, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind then receives parent rather than the
    // returned view.
    inflater.inflate(R.layout.merge_news_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeNewsCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      RadiusImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is made, so any View serves as root, and rootView is stored as given.
      return new MergeNewsCardItemBinding(rootView, ivImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
