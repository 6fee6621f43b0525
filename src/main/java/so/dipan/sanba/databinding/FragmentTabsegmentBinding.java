/*
 * Binds a tabbed layout with a RelativeLayout root holding a ViewPager for pages, a TabSegment tab
 * bar and an XUILinearLayout named tabout. Both inflate paths route through bind. Bind resolves
 * the three children by id in order and builds the instance only when all are present. Wiring the
 * tab bar to the pager is left to whoever holds this binding.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import so.dipan.sanba.R;

public final class FragmentTabsegmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final TabSegment tabSegment;

  @NonNull
  public final XUILinearLayout tabout;

  private FragmentTabsegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull TabSegment tabSegment,
      @NonNull XUILinearLayout tabout) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.tabSegment = tabSegment;
    this.tabout = tabout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that addView below is the only attach; calling
    // with attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_tabsegment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsegmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order here is contentViewPager, tabSegment, tabout. If two are missing, only the first
    // in that order appears in the exception.
    missingId: {
      id = R.id.contentViewPager;
      ViewPager contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      TabSegment tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.tabout;
      XUILinearLayout tabout = rootView.findViewById(id);
      if (tabout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout rather than searched for, so a different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentTabsegmentBinding((RelativeLayout) rootView, contentViewPager, tabSegment,
          tabout);
    }
    // getResourceName converts the failing numeric id back to a readable name such as
    // package:id/tabout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
