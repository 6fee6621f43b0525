/*
 * Binds the layout_news_card_item2 tree, exposing its LabelImageView and title TextView as fields
 * alongside the LinearLayout root. inflate delegates to bind, which checks image first and then
 * tv_title. It returns a binding only when both exist; otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.textview.label.LabelImageView;

import so.dipan.sanba.R;

public final class LayoutNewsCardItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelImageView image;

  @NonNull
  public final TextView tvTitle;

  private LayoutNewsCardItem2Binding(@NonNull LinearLayout rootView, @NonNull LabelImageView image,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCardItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result has no parent until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCardItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_news_card_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCardItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id the error names: if both views were absent, the message
    // reports image, not tv_title.
    missingId: {
      id = R.id.image;
      LabelImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutNewsCardItem2Binding((LinearLayout) rootView, image, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
