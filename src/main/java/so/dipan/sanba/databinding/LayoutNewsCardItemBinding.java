/*
 * Holds direct references to the seven id-bearing views of layout_news_card_item under a
 * LinearLayout root: three plain ImageViews, an XUILinearLayout, a LabelImageView and two
 * TextViews. inflate builds the tree and passes the root to bind. bind resolves the ids one after
 * another in a fixed order and constructs the binding only if every lookup succeeds. A single
 * missing view aborts binding with a NullPointerException naming that id, so no partially filled
 * binding can exist.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.label.LabelImageView;

import so.dipan.sanba.R;

public final class LayoutNewsCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPlaylist;

  /**
   * Here add_to_list is typed as XUILinearLayout, unlike LayoutNewsCardItemColBinding, where the
   * same id is an ImageView, so code shared between the two cards cannot assume one type.
   */
  @NonNull
  public final XUILinearLayout addToList;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final LabelImageView ivImage;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView tagStr;

  @NonNull
  public final TextView tvSummary;

  private LayoutNewsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addPlaylist, @NonNull XUILinearLayout addToList,
      @NonNull ImageView imgShow, @NonNull LabelImageView ivImage, @NonNull ImageView play,
      @NonNull TextView tagStr, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.addPlaylist = addPlaylist;
    this.addToList = addToList;
    this.imgShow = imgShow;
    this.ivImage = ivImage;
    this.play = play;
    this.tagStr = tagStr;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to produce layout
    // parameters from until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating with false, so root is the layout's own top
    // view rather than the parent, which is what bind's cast needs.
    View root = inflater.inflate(R.layout.layout_news_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run from add_playlist to tv_summary and the first null stops the search.
    // For example, with both play and tag_str missing, only play is reported.
    missingId: {
      id = R.id.add_playlist;
      ImageView addPlaylist = rootView.findViewById(id);
      if (addPlaylist == null) {
        break missingId;
      }

      id = R.id.add_to_list;
      XUILinearLayout addToList = rootView.findViewById(id);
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

      id = R.id.tag_str;
      TextView tagStr = rootView.findViewById(id);
      if (tagStr == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // Both the cast to LinearLayout and the constructor rely on every lookup above having
      // succeeded.
      return new LayoutNewsCardItemBinding((LinearLayout) rootView, addPlaylist, addToList, imgShow,
          ivImage, play, tagStr, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
