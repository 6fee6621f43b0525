/*
 * Turns an inflated fragment_profile tree into one object whose fields hold its required views, so
 * callers read them without repeated lookups. Either inflate method creates the root without
 * letting the inflater attach it, adds it to the parent only when asked, then hands it to bind.
 * bind looks each view up by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id's resource. Only bind calls the private constructor, so
 * a binding exists only when every view was found.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import so.dipan.sanba.R;

/**
 * Binding for fragment_profile: a LinearLayout root, the refresh container, the head picture and
 * nine required SuperTextView rows. Every field is non-null once bind returns.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView leftText;

  @NonNull
  public final SuperTextView menuSettings;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusImageView rivHeadPic;

  @NonNull
  public final SuperTextView tongzhi;

  @NonNull
  public final SuperTextView uid;

  @NonNull
  public final SuperTextView vip;

  @NonNull
  public final SuperTextView weixin;

  @NonNull
  public final SuperTextView xieyi;

  @NonNull
  public final SuperTextView yinsi;

  @NonNull
  public final SuperTextView zhuxiao;

  /**
   * Private, so no instance can be built with a null field; bind is the only caller.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView leftText,
      @NonNull SuperTextView menuSettings, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RadiusImageView rivHeadPic, @NonNull SuperTextView tongzhi,
      @NonNull SuperTextView uid, @NonNull SuperTextView vip, @NonNull SuperTextView weixin,
      @NonNull SuperTextView xieyi, @NonNull SuperTextView yinsi, @NonNull SuperTextView zhuxiao) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.menuSettings = menuSettings;
    this.refreshLayout = refreshLayout;
    this.rivHeadPic = rivHeadPic;
    this.tongzhi = tongzhi;
    this.uid = uid;
    this.vip = vip;
    this.weixin = weixin;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself rather than the parent. When
    // attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. A full run returns inside
    // the block, so the code after it runs only on a miss.
    missingId: {
      // This id is camel case in the layout, unlike the other rows.
      id = R.id.leftText;
      // findViewById searches the whole subtree; a view of another type under this id fails the
      // assignment with ClassCastException.
      SuperTextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      SuperTextView menuSettings = rootView.findViewById(id);
      if (menuSettings == null) {
        break missingId;
      }

      // The order of checks decides which id is reported: if both menu_settings and tongzhi are
      // missing, the message names menu_settings only.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.riv_head_pic;
      RadiusImageView rivHeadPic = rootView.findViewById(id);
      if (rivHeadPic == null) {
        break missingId;
      }

      id = R.id.tongzhi;
      SuperTextView tongzhi = rootView.findViewById(id);
      if (tongzhi == null) {
        break missingId;
      }

      // The uid and zhuxiao rows may be hidden, but they must still exist in the layout.
      id = R.id.uid;
      SuperTextView uid = rootView.findViewById(id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.vip;
      SuperTextView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.weixin;
      SuperTextView weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.xieyi;
      SuperTextView xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.yinsi;
      SuperTextView yinsi = rootView.findViewById(id);
      if (yinsi == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      SuperTextView zhuxiao = rootView.findViewById(id);
      if (zhuxiao == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws if the root is not a
      // LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, leftText, menuSettings,
          refreshLayout, rivHeadPic, tongzhi, uid, vip, weixin, xieyi, yinsi, zhuxiao);
    }
    // getResourceName gives the package:type/entry form, so a missing vip row ends the message in
    // id/vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
