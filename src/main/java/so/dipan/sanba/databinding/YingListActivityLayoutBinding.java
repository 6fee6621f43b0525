/*
 * Wraps the views of the ying_list_activity_layout layout. The inflate overloads inflate it and
 * pass the root to bind, which can also be called on an existing view. bind looks up six required
 * children by ID and throws, naming the first one that is missing. The seventh field, yinglayout,
 * is the root itself rather than a child, so it needs no lookup and can never be the missing view.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

import so.dipan.sanba.R;

public final class YingListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final RadiusImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView topDes;

  @NonNull
  public final TextView topText;

  /**
   * Holds the same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout yinglayout;

  private YingListActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull RadiusImageView image,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView topDes, @NonNull TextView topText, @NonNull LinearLayout yinglayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topDes = topDes;
    this.topText = topText;
    this.yinglayout = yinglayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YingListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent only when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.ying_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingListActivityLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error reports exactly the view that failed:
    // if top_des is missing, top_text is never searched.
    int id;
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      RadiusImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_des;
      TextView topDes = rootView.findViewById(id);
      if (topDes == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // Cast instead of looked up because the root is this layout's yinglayout element; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout yinglayout = (LinearLayout) rootView;

      return new YingListActivityLayoutBinding((LinearLayout) rootView, cardView, image,
          recyclerView, swipeRefreshLayout, topDes, topText, yinglayout);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
