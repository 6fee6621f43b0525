/*
 * Binds the adapter_news_card_view_list_item3 layout, which exposes nothing but its XUIFrameLayout
 * root. The inflate overloads create the tree and pass it to bind, attaching it to the parent only
 * on request. bind performs no child lookup; it checks for null and casts the root, failing only
 * on a null or wrongly typed root.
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

public final class AdapterNewsCardViewListItem3Binding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  /**
   * Refers to the root itself, not a child; both fields hold the same reference.
   */
  @NonNull
  public final XUIFrameLayout cardView;

  private AdapterNewsCardViewListItem3Binding(@NonNull XUIFrameLayout rootView,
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
  public static AdapterNewsCardViewListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewsCardViewListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_news_card_view_list_item3, parent, false);
    // When attaching is requested the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewsCardViewListItem3Binding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so the null root is caught here with an explicit
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    XUIFrameLayout cardView = (XUIFrameLayout) rootView;

    return new AdapterNewsCardViewListItem3Binding((XUIFrameLayout) rootView, cardView);
  }
}
