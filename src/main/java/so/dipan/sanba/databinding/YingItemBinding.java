/*
 * Wraps the views of the ying_item layout so callers get typed fields instead of repeated
 * findViewById calls. Both inflate overloads inflate the layout and hand the root to bind, and
 * bind is also the entry point for a view that is already inflated. bind looks up each of the
 * seven child IDs in turn and stops at the first one that is missing, throwing an exception that
 * names it. A binding is only built once every child is found, so none of its fields is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.layout.XUILinearLayout;

import so.dipan.sanba.R;

public final class YingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlaylist;

  @NonNull
  public final ImageView shiting;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final XUILinearLayout xuilinearlayout;

  @NonNull
  public final LinearLayout yingitemlefttext;

  private YingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPlaylist,
      @NonNull ImageView shiting, @NonNull ImageView stop, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull XUILinearLayout xuilinearlayout,
      @NonNull LinearLayout yingitemlefttext) {
    this.rootView = rootView;
    this.addPlaylist = addPlaylist;
    this.shiting = shiting;
    this.stop = stop;
    this.text1 = text1;
    this.text2 = text2;
    this.xuilinearlayout = xuilinearlayout;
    this.yingitemlefttext = yingitemlefttext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the root by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ying_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view;
    // when several are missing, the lookup order decides which one is reported.
    int id;
    // The labeled block is left early by any failed lookup and falls through to the throw; a
    // complete lookup returns from inside it instead.
    missingId: {
      id = R.id.add_playlist;
      ImageView addPlaylist = rootView.findViewById(id);
      if (addPlaylist == null) {
        break missingId;
      }

      id = R.id.shiting;
      ImageView shiting = rootView.findViewById(id);
      if (shiting == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.xuilinearlayout;
      XUILinearLayout xuilinearlayout = rootView.findViewById(id);
      if (xuilinearlayout == null) {
        break missingId;
      }

      id = R.id.yingitemlefttext;
      LinearLayout yingitemlefttext = rootView.findViewById(id);
      if (yingitemlefttext == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top-level element must be a ConstraintLayout or
      // this throws ClassCastException.
      return new YingItemBinding((ConstraintLayout) rootView, addPlaylist, shiting, stop, text1,
          text2, xuilinearlayout, yingitemlefttext);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message names the
    // view, for example text2, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
