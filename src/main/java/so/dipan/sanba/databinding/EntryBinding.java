/*
 * Binds a screen layout with a LinearLayout root holding six Buttons and one TextView, each
 * required and found by ID. inflate inflates without attaching, adds the root to the parent when
 * asked, and calls bind. bind checks the seven IDs in order and throws a NullPointerException
 * naming the first one missing. Otherwise it returns an instance whose public fields expose each
 * view. Click handling and text updates are left to whatever code holds the binding.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.dipan.sanba.R;

public final class EntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkTimelineSupportedBtn;

  @NonNull
  public final Button gotoFavBtn;

  @NonNull
  public final Button gotoPayBtn;

  @NonNull
  public final Button gotoSendBtn;

  @NonNull
  public final Button launchWxBtn;

  @NonNull
  public final Button regBtn;

  /**
   * The only non-Button child; it is a plain TextView and is checked last in bind.
   */
  @NonNull
  public final TextView resultTv;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private EntryBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkTimelineSupportedBtn, @NonNull Button gotoFavBtn,
      @NonNull Button gotoPayBtn, @NonNull Button gotoSendBtn, @NonNull Button launchWxBtn,
      @NonNull Button regBtn, @NonNull TextView resultTv) {
    this.rootView = rootView;
    this.checkTimelineSupportedBtn = checkTimelineSupportedBtn;
    this.gotoFavBtn = gotoFavBtn;
    this.gotoPayBtn = gotoPayBtn;
    this.gotoSendBtn = gotoSendBtn;
    this.launchWxBtn = launchWxBtn;
    this.regBtn = regBtn;
    this.resultTv = resultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_timeline_supported_btn;
      // findViewById searches the whole tree under the root and casts the result to Button. A null
      // rootView throws a plain NullPointerException here, before any ID name is computed.
      Button checkTimelineSupportedBtn = rootView.findViewById(id);
      if (checkTimelineSupportedBtn == null) {
        break missingId;
      }

      id = R.id.goto_fav_btn;
      Button gotoFavBtn = rootView.findViewById(id);
      if (gotoFavBtn == null) {
        break missingId;
      }

      id = R.id.goto_pay_btn;
      Button gotoPayBtn = rootView.findViewById(id);
      if (gotoPayBtn == null) {
        break missingId;
      }

      id = R.id.goto_send_btn;
      Button gotoSendBtn = rootView.findViewById(id);
      if (gotoSendBtn == null) {
        break missingId;
      }

      id = R.id.launch_wx_btn;
      Button launchWxBtn = rootView.findViewById(id);
      if (launchWxBtn == null) {
        break missingId;
      }

      id = R.id.reg_btn;
      Button regBtn = rootView.findViewById(id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element has that type; otherwise it
      // throws ClassCastException.
      return new EntryBinding((LinearLayout) rootView, checkTimelineSupportedBtn, gotoFavBtn,
          gotoPayBtn, gotoSendBtn, launchWxBtn, regBtn, resultTv);
    }
    // For example, if goto_pay_btn and reg_btn were both absent, lookup stops at goto_pay_btn, so
    // id holds R.id.goto_pay_btn and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
