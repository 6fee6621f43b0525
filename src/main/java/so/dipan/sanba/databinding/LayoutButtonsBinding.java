/*
 * Binds a LinearLayout holding four buttons, labelled by their ids as pause, play, resume and
 * stop, and exposes each one as a field. Inflating passes through bind, which finds all four by id
 * and fails with a NullPointerException naming the first one absent. Click handling is attached by
 * the caller through these fields.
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

public final class LayoutButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnPause;

  @NonNull
  public final Button BtnPlay;

  @NonNull
  public final Button BtnResume;

  @NonNull
  public final Button BtnStop;

  private LayoutButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button BtnPause,
      @NonNull Button BtnPlay, @NonNull Button BtnResume, @NonNull Button BtnStop) {
    this.rootView = rootView;
    this.BtnPause = BtnPause;
    this.BtnPlay = BtnPlay;
    this.BtnResume = BtnResume;
    this.BtnStop = BtnStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, leaving the root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that, and it throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is BtnPause, BtnPlay, BtnResume, BtnStop. If BtnPlay is missing, id is
    // R.id.BtnPlay when the block is left, and the later buttons are never searched.
    missingId: {
      id = R.id.BtnPause;
      Button BtnPause = rootView.findViewById(id);
      if (BtnPause == null) {
        break missingId;
      }

      id = R.id.BtnPlay;
      Button BtnPlay = rootView.findViewById(id);
      if (BtnPlay == null) {
        break missingId;
      }

      id = R.id.BtnResume;
      Button BtnResume = rootView.findViewById(id);
      if (BtnResume == null) {
        break missingId;
      }

      id = R.id.BtnStop;
      Button BtnStop = rootView.findViewById(id);
      if (BtnStop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root element throws ClassCastException
      // rather than the missing-view error.
      return new LayoutButtonsBinding((LinearLayout) rootView, BtnPause, BtnPlay, BtnResume,
          BtnStop);
    }
    // getResourceName converts the failing id to a readable name so the exception message names
    // the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
