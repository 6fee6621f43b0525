/*
 * Binds the adapter_news_card_view_list_item_col layout, whose only exposed view is the
 * XUIFrameLayout root. The inflate overloads build the tree, attach it to the parent when asked,
 * and hand it to bind. bind does no lookup by id; it checks the root for null and casts it, so
 * those are its only failure cases.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.layout.XUIFrameLayout;

import so.dipan.sanba.R;

public final class AdapterNewsCardViewListItemColBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  /**
   * Holds the root itself; bind passes the same cast reference for both fields.
   */
  @NonNull
  public final XUIFrameLayout cardView;

  private AdapterNewsCardViewListItemColBinding(@NonNull XUIFrameLayout rootView,
      @NonNull XUIFrameLayout cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewsCardViewListItemColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewsCardViewListItemColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_news_card_view_list_item_col, parent, false);
    // Attaching with a null parent makes addView throw after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewsCardViewListItemColBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so a null root is rejected explicitly with the parameter's
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    XUIFrameLayout cardView = (XUIFrameLayout) rootView;

    return new AdapterNewsCardViewListItemColBinding((XUIFrameLayout) rootView, cardView);
  }
}
