/*
 * Binds notification_mobile_play, exposing its next and start Buttons plus the LinearLayout root.
 * inflate builds the tree and passes the root to bind. bind finds btn_next and then btn_start,
 * throwing a NullPointerException that names the first one missing. The root is exposed a second
 * time as llRoot.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.dipan.sanba.R;

public final class NotificationMobilePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnStart;

  /**
   * llRoot refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llRoot;

  private NotificationMobilePlayBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnStart, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMobilePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMobilePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's LinearLayout, which bind casts twice;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_mobile_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMobilePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // llRoot comes from rootView by a cast rather than a lookup, so it can never trigger the
      // missing-id path.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new NotificationMobilePlayBinding((LinearLayout) rootView, btnNext, btnStart, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
