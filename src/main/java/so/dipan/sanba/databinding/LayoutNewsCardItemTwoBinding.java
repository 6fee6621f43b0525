/*
 * Wraps the layout_news_card_item_two tree; its LinearLayout root is the only view exposed,
 * because bind looks up no children. The inflate overloads build the tree and pass it to bind,
 * which checks for null and casts.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.dipan.sanba.R;

public final class LayoutNewsCardItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNewsCardItemTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCardItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCardItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_card_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCardItemTwoBinding bind(@NonNull View rootView) {
    // This explicit check stands in for per-id lookups, so a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new LayoutNewsCardItemTwoBinding((LinearLayout) rootView);
  }
}
