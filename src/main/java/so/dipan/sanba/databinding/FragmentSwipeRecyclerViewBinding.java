/*
 * Binds a LinearLayout layout whose one required child is a SwipeRecyclerView. Inflating goes
 * through bind, which finds the list by id and fails with a NullPointerException naming
 * recycler_view if it is absent. Callers reach the list through the recyclerView field and the
 * root through getRoot.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import so.dipan.sanba.R;

public final class FragmentSwipeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  private FragmentSwipeRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is attached by the
    // addView call below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_swipe_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipeRecyclerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the only way out of this block without returning is a missing
    // recycler_view, so id always names it when the error is built.
    missingId: {
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Besides the child check, binding also needs the root itself to be a LinearLayout, which
      // this cast enforces with ClassCastException.
      return new FragmentSwipeRecyclerViewBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
