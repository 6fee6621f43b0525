/*
 * Wraps the layout_main_content view tree in an object whose final fields hold its bottom
 * navigation bar and view pager, so callers avoid repeated findViewById calls. Either inflate
 * overload builds the tree and hands the root to bind. bind looks up each child by id and then
 * either constructs the binding or throws with the name of the first id not found.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import so.dipan.sanba.R;

public final class LayoutMainContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager viewPager;

  private LayoutMainContentBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout comes back detached and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so root stays the layout's own top view, which
    // bind then casts. Attaching happens afterwards through addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path
    // with id still holding the failing id. For example, if view_pager is absent, id equals
    // R.id.view_pager when the block exits.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMainContentBinding((FrameLayout) rootView, bottomNavigation, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
