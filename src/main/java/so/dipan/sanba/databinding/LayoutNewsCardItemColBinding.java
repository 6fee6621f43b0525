/*
 * Binds layout_news_card_item_col, a LinearLayout-rooted card whose five id-bearing children are
 * four ImageViews and a LabelImageView. inflate creates the tree and hands its root to bind, which
 * resolves add_playlist, add_to_list, img_show, iv_image and play in that order. The binding is
 * built only when all five are found; the first missing one produces a NullPointerException
 * carrying its resource name.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.textview.label.LabelImageView;

import so.dipan.sanba.R;

public final class LayoutNewsCardItemColBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPlaylist;

  /**
   * In this card add_to_list is an ImageView, whereas LayoutNewsCardItemBinding types the same id
   * as an XUILinearLayout. Because findViewById returns a generic type, a layout that disagrees
   * with this field fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView addToList;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final LabelImageView ivImage;

  @NonNull
  public final ImageView play;

  private LayoutNewsCardItemColBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addPlaylist, @NonNull ImageView addToList, @NonNull ImageView imgShow,
      @NonNull LabelImageView ivImage, @NonNull ImageView play) {
    this.rootView = rootView;
    this.addPlaylist = addPlaylist;
    this.addToList = addToList;
    this.imgShow = imgShow;
    this.ivImage = ivImage;
    this.play = play;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCardItemColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCardItemColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps root as the card's own LinearLayout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_card_item_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCardItemColBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If iv_image is the first absent view, id equals R.id.iv_image when the block is left, and
    // that is the name reported.
    missingId: {
      id = R.id.add_playlist;
      ImageView addPlaylist = rootView.findViewById(id);
      if (addPlaylist == null) {
        break missingId;
      }

      id = R.id.add_to_list;
      ImageView addToList = rootView.findViewById(id);
      if (addToList == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      LabelImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      return new LayoutNewsCardItemColBinding((LinearLayout) rootView, addPlaylist, addToList,
          imgShow, ivImage, play);
    }
    // The message joins the fixed prefix with the resource name, so for the case above it ends in
    // id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
