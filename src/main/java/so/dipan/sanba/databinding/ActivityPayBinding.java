/*
 * Wraps the view tree of the activity_pay layout and gives typed access to 28 child views found by
 * id. A caller either inflates the layout through one of the inflate overloads or passes an
 * existing root to bind. Both roads end in bind, which looks up every child. Only when all of them
 * are present does bind call the private constructor to keep the references. The root must be a
 * LinearLayout, and the first absent id is reported by resource name in a NullPointerException, so
 * a binding object never holds a null view.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.label.LabelImageView;

import so.dipan.sanba.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and returned by getRoot; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds one child view found by id in bind; all are final and set once
   * in the constructor.
   */
  @NonNull
  public final TextView alphaTv;

  @NonNull
  public final TextView alphaTv2;

  @NonNull
  public final TextView alphaTv21;

  @NonNull
  public final TextView alphaTv212;

  @NonNull
  public final TextView alphaTv3;

  @NonNull
  public final TextView alphaTv32;

  /**
   * Declared as a XUILinearLayout, so the view under this id must be of that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final XUILinearLayout centercard;

  @NonNull
  public final XUILinearLayout centercard2;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LabelImageView ivImage;

  @NonNull
  public final LabelImageView ivImage2;

  @NonNull
  public final TextView nametext;

  @NonNull
  public final TextView nametextcontent;

  @NonNull
  public final ShadowButton payButton;

  @NonNull
  public final ShadowButton payButton2;

  @NonNull
  public final ImageView plusback;

  @NonNull
  public final ImageView plustext;

  @NonNull
  public final ImageView plustext2;

  @NonNull
  public final ImageView plustext3;

  @NonNull
  public final TextView radiusTv1;

  @NonNull
  public final TextView radiusTv2;

  @NonNull
  public final TextView radiusTv3;

  @NonNull
  public final RadiusImageView rivHeadPic;

  @NonNull
  public final XUILinearLayout text1;

  /**
   * text2 and text3 are ConstraintLayouts while text1 is a XUILinearLayout; if the view class
   * under any of these ids changes in the layout, the field type here and the local type in bind
   * must change with it.
   */
  @NonNull
  public final ConstraintLayout text2;

  @NonNull
  public final ConstraintLayout text3;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView yueMoney;

  /**
   * Only bind calls this; it stores the references without checks, relying on bind having already
   * rejected any null.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView alphaTv,
      @NonNull TextView alphaTv2, @NonNull TextView alphaTv21, @NonNull TextView alphaTv212,
      @NonNull TextView alphaTv3, @NonNull TextView alphaTv32,
      @NonNull XUILinearLayout centercard, @NonNull XUILinearLayout centercard2,
      @NonNull ImageButton close, @NonNull LabelImageView ivImage,
      @NonNull LabelImageView ivImage2, @NonNull TextView nametext,
      @NonNull TextView nametextcontent, @NonNull ShadowButton payButton,
      @NonNull ShadowButton payButton2, @NonNull ImageView plusback, @NonNull ImageView plustext,
      @NonNull ImageView plustext2, @NonNull ImageView plustext3, @NonNull TextView radiusTv1,
      @NonNull TextView radiusTv2, @NonNull TextView radiusTv3, @NonNull RadiusImageView rivHeadPic,
      @NonNull XUILinearLayout text1, @NonNull ConstraintLayout text2,
      @NonNull ConstraintLayout text3, @NonNull LinearLayout toolbar, @NonNull TextView yueMoney) {
    this.rootView = rootView;
    this.alphaTv = alphaTv;
    this.alphaTv2 = alphaTv2;
    this.alphaTv21 = alphaTv21;
    this.alphaTv212 = alphaTv212;
    this.alphaTv3 = alphaTv3;
    this.alphaTv32 = alphaTv32;
    this.centercard = centercard;
    this.centercard2 = centercard2;
    this.close = close;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.nametext = nametext;
    this.nametextcontent = nametextcontent;
    this.payButton = payButton;
    this.payButton2 = payButton2;
    this.plusback = plusback;
    this.plustext = plustext;
    this.plustext2 = plustext2;
    this.plustext3 = plustext3;
    this.radiusTv1 = radiusTv1;
    this.radiusTv2 = radiusTv2;
    this.radiusTv3 = radiusTv3;
    this.rivHeadPic = rivHeadPic;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar = toolbar;
    this.yueMoney = yueMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // it from attaching here, and the addView below does that step instead.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a missing view is caught the same way whether the tree was just
    // inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * Looks up the 28 children by id in a fixed order; findViewById searches the root and all its
   * descendants, so an id may sit at any depth. Example: if alpha_tv is found but alpha_tv2 is
   * not, the block is left at the second lookup, no later ids are tried, and the message names
   * alpha_tv2.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below with id
    // still set to the failing value; a normal exit from the block cannot happen since it ends in
    // return.
    missingId: {
      id = R.id.alpha_tv;
      TextView alphaTv = rootView.findViewById(id);
      if (alphaTv == null) {
        break missingId;
      }

      id = R.id.alpha_tv2;
      TextView alphaTv2 = rootView.findViewById(id);
      if (alphaTv2 == null) {
        break missingId;
      }

      id = R.id.alpha_tv21;
      TextView alphaTv21 = rootView.findViewById(id);
      if (alphaTv21 == null) {
        break missingId;
      }

      id = R.id.alpha_tv212;
      TextView alphaTv212 = rootView.findViewById(id);
      if (alphaTv212 == null) {
        break missingId;
      }

      id = R.id.alpha_tv3;
      TextView alphaTv3 = rootView.findViewById(id);
      if (alphaTv3 == null) {
        break missingId;
      }

      id = R.id.alpha_tv32;
      TextView alphaTv32 = rootView.findViewById(id);
      if (alphaTv32 == null) {
        break missingId;
      }

      id = R.id.centercard;
      XUILinearLayout centercard = rootView.findViewById(id);
      if (centercard == null) {
        break missingId;
      }

      id = R.id.centercard2;
      XUILinearLayout centercard2 = rootView.findViewById(id);
      if (centercard2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_image;
      LabelImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      LabelImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.nametext;
      TextView nametext = rootView.findViewById(id);
      if (nametext == null) {
        break missingId;
      }

      id = R.id.nametextcontent;
      TextView nametextcontent = rootView.findViewById(id);
      if (nametextcontent == null) {
        break missingId;
      }

      id = R.id.payButton;
      ShadowButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payButton2;
      ShadowButton payButton2 = rootView.findViewById(id);
      if (payButton2 == null) {
        break missingId;
      }

      id = R.id.plusback;
      ImageView plusback = rootView.findViewById(id);
      if (plusback == null) {
        break missingId;
      }

      id = R.id.plustext;
      ImageView plustext = rootView.findViewById(id);
      if (plustext == null) {
        break missingId;
      }

      id = R.id.plustext2;
      ImageView plustext2 = rootView.findViewById(id);
      if (plustext2 == null) {
        break missingId;
      }

      id = R.id.plustext3;
      ImageView plustext3 = rootView.findViewById(id);
      if (plustext3 == null) {
        break missingId;
      }

      id = R.id.radius_tv_1;
      TextView radiusTv1 = rootView.findViewById(id);
      if (radiusTv1 == null) {
        break missingId;
      }

      id = R.id.radius_tv_2;
      TextView radiusTv2 = rootView.findViewById(id);
      if (radiusTv2 == null) {
        break missingId;
      }

      id = R.id.radius_tv_3;
      TextView radiusTv3 = rootView.findViewById(id);
      if (radiusTv3 == null) {
        break missingId;
      }

      id = R.id.riv_head_pic;
      RadiusImageView rivHeadPic = rootView.findViewById(id);
      if (rivHeadPic == null) {
        break missingId;
      }

      id = R.id.text1;
      XUILinearLayout text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      ConstraintLayout text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      ConstraintLayout text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yue_money;
      TextView yueMoney = rootView.findViewById(id);
      if (yueMoney == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, alphaTv, alphaTv2, alphaTv21,
          alphaTv212, alphaTv3, alphaTv32, centercard, centercard2, close, ivImage, ivImage2,
          nametext, nametextcontent, payButton, payButton2, plusback, plustext, plustext2, plustext3,
          radiusTv1, radiusTv2, radiusTv3, rivHeadPic, text1, text2, text3, toolbar, yueMoney);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for every missing view, whichever id it is, so callers see
    // one exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
