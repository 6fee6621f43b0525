/*
 * Binds a page layout whose LinearLayout root contains two required TextViews and a
 * SmartRefreshLayout, all located by ID. inflate produces the view tree without attaching it and
 * delegates to bind. bind stops at the first ID it cannot find and throws a NullPointerException
 * carrying that ID's qualified resource name. When appname, refreshLayout and tv_copyright all
 * resolve, the root is cast and stored alongside them.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import so.dipan.sanba.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCopyright;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appname,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCopyright) {
    this.rootView = rootView;
    this.appname = appname;
    this.refreshLayout = refreshLayout;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView so that inflate returns
    // the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appname;
      TextView appname = rootView.findViewById(id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The refresh layout is one of the root's descendants, not the root itself. The cast fails
      // with ClassCastException if the layout declares another class under this ID.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, appname, refreshLayout, tvCopyright);
    }
    // getResourceName yields the package:id/name form of whichever ID was current at the break.
    // For example, a missing tv_copyright with the other two present reports tv_copyright.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
