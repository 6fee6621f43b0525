/*
 * Binds a LinearLayout screen that holds a RecyclerView inside a SmartRefreshLayout, an ImageView,
 * two text views and a ConstraintLayout, exposing each as a field. Inflate routes into bind, which
 * finds six children by id and reuses the root itself as the seventh field, yinglayout. A missing
 * child stops binding with a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import so.dipan.sanba.R;

public final class FragmentYingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView resround;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView yingContent;

  @NonNull
  public final ConstraintLayout yingSiwei;

  @NonNull
  public final LinearLayout yinglayout;

  private FragmentYingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView resround,
      @NonNull TextView topText, @NonNull TextView yingContent,
      @NonNull ConstraintLayout yingSiwei, @NonNull LinearLayout yinglayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resround = resround;
    this.topText = topText;
    this.yingContent = yingContent;
    this.yingSiwei = yingSiwei;
    this.yinglayout = yinglayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, not inside the inflater, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_ying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declared order, from recyclerView to ying_siwei. Because id is set before
    // each search, a break leaves id holding the first one not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resround;
      ImageView resround = rootView.findViewById(id);
      if (resround == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.ying_content;
      TextView yingContent = rootView.findViewById(id);
      if (yingContent == null) {
        break missingId;
      }

      id = R.id.ying_siwei;
      ConstraintLayout yingSiwei = rootView.findViewById(id);
      if (yingSiwei == null) {
        break missingId;
      }

      // yinglayout is not searched for: it is the root view itself, so no check for its id is
      // made, and the binding's root and yinglayout are the same object.
      LinearLayout yinglayout = (LinearLayout) rootView;

      // The same root is passed twice, once as the root and once as yinglayout. If the root is not
      // a LinearLayout, the cast throws ClassCastException.
      return new FragmentYingBinding((LinearLayout) rootView, recyclerView, refreshLayout, resround,
          topText, yingContent, yingSiwei, yinglayout);
    }
    // Example: if recyclerView, refreshLayout and resround are found but top_text is absent, id is
    // R.id.top_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
