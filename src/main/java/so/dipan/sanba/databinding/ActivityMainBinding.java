/*
 * Binds the activity_main layout, a ConstraintLayout root, to twenty-one typed public fields
 * mixing platform widgets, a Material TabLayout, a ViewPager2, XUI layouts and buttons, and a
 * ProgressLayerView. Both inflate overloads build the tree unattached, optionally add it to a
 * parent, then delegate to bind. bind is also the entry point for an already inflated tree. It
 * resolves every child by id in one fixed sequence and calls the private constructor only when all
 * lookups succeed. A binding therefore either holds every view or is not created, and failure
 * surfaces as a NullPointerException naming the first absent id.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.thearyong.plv.ProgressLayerView;
import com.xuexiang.xui.widget.layout.XUIButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import so.dipan.sanba.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and assigned once from a successful findViewById in bind,
     * so none is null in a built binding. They are listed in the same order as those lookups and
     * the constructor parameters.
     */
    @NonNull
    public final XUILinearLayout ad;

    @NonNull
    public final XUIButton adContent;

    @NonNull
    public final ImageView cut;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ImageView playSound;

    @NonNull
    public final TextView playSoundContent;

    @NonNull
    public final TextView playSoundContentTitle;

    @NonNull
    public final TextView playSoundTitle;

    @NonNull
    public final ProgressLayerView pv;

    @NonNull
    public final RelativeLayout pvout;

    @NonNull
    public final XUIButton quAd;

    @NonNull
    public final Button quxiaosetbizhibtn;

    @NonNull
    public final Button setbizhibtn;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final SeekBar testSeekbarRadius;

    @NonNull
    public final SeekBar testSeekbarRadius2;

    @NonNull
    public final XUILinearLayout testSeekbarRadiusOut;

    @NonNull
    public final XUILinearLayout testSeekbarRadiusOut2;

    @NonNull
    public final TextView tipTitle;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private, so bind is the only caller. Each argument has already passed its null check there,
     * and the body only stores references.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull XUILinearLayout ad, @NonNull XUIButton adContent, @NonNull ImageView cut,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView more,
            @NonNull ImageView playSound, @NonNull TextView playSoundContent,
            @NonNull TextView playSoundContentTitle, @NonNull TextView playSoundTitle,
            @NonNull ProgressLayerView pv, @NonNull RelativeLayout pvout, @NonNull XUIButton quAd,
            @NonNull Button quxiaosetbizhibtn, @NonNull Button setbizhibtn, @NonNull TabLayout tabs,
            @NonNull SeekBar testSeekbarRadius, @NonNull SeekBar testSeekbarRadius2,
            @NonNull XUILinearLayout testSeekbarRadiusOut,
            @NonNull XUILinearLayout testSeekbarRadiusOut2, @NonNull TextView tipTitle,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ad = ad;
        this.adContent = adContent;
        this.cut = cut;
        this.fragmentContainer = fragmentContainer;
        this.more = more;
        this.playSound = playSound;
        this.playSoundContent = playSoundContent;
        this.playSoundContentTitle = playSoundContentTitle;
        this.playSoundTitle = playSoundTitle;
        this.pv = pv;
        this.pvout = pvout;
        this.quAd = quAd;
        this.quxiaosetbizhibtn = quxiaosetbizhibtn;
        this.setbizhibtn = setbizhibtn;
        this.tabs = tabs;
        this.testSeekbarRadius = testSeekbarRadius;
        this.testSeekbarRadius2 = testSeekbarRadius2;
        this.testSeekbarRadiusOut = testSeekbarRadiusOut;
        this.testSeekbarRadiusOut2 = testSeekbarRadiusOut2;
        this.tipTitle = tipTitle;
        this.viewPager2 = viewPager2;
    }

    /**
     * Returns the exact view bind received, cast to ConstraintLayout. It is the view every lookup
     * in bind searched from.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to resolve
     * against, and the caller must attach the result itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than parent. parent
        // still supplies layout parameters, and attachment happens by hand below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Requires a non-null parent when true, or addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks all twenty-one ids in order from ad to view_pager2 and stops at the first absent one.
     * A layout missing several views therefore reports only the earliest in this sequence.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labeled block used as a forward jump. Each break skips to the error lines with id set to
        // the failed view, while the success path returns from inside and never reaches them.
        missingId: {
            id = R.id.ad;
            // findViewById takes its return type from this declaration, so a view with this id but
            // an incompatible class throws ClassCastException here instead of giving null. The
            // same holds for every lookup below.
            XUILinearLayout ad = rootView.findViewById(id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.ad_content;
            XUIButton adContent = rootView.findViewById(id);
            if (adContent == null) {
                break missingId;
            }

            id = R.id.cut;
            ImageView cut = rootView.findViewById(id);
            if (cut == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.play_sound;
            ImageView playSound = rootView.findViewById(id);
            if (playSound == null) {
                break missingId;
            }

            id = R.id.play_sound_content;
            TextView playSoundContent = rootView.findViewById(id);
            if (playSoundContent == null) {
                break missingId;
            }

            id = R.id.play_sound_content_title;
            TextView playSoundContentTitle = rootView.findViewById(id);
            if (playSoundContentTitle == null) {
                break missingId;
            }

            id = R.id.play_sound_title;
            TextView playSoundTitle = rootView.findViewById(id);
            if (playSoundTitle == null) {
                break missingId;
            }

            id = R.id.pv;
            ProgressLayerView pv = rootView.findViewById(id);
            if (pv == null) {
                break missingId;
            }

            id = R.id.pvout;
            RelativeLayout pvout = rootView.findViewById(id);
            if (pvout == null) {
                break missingId;
            }

            id = R.id.qu_ad;
            XUIButton quAd = rootView.findViewById(id);
            if (quAd == null) {
                break missingId;
            }

            id = R.id.quxiaosetbizhibtn;
            Button quxiaosetbizhibtn = rootView.findViewById(id);
            if (quxiaosetbizhibtn == null) {
                break missingId;
            }

            id = R.id.setbizhibtn;
            Button setbizhibtn = rootView.findViewById(id);
            if (setbizhibtn == null) {
                break missingId;
            }

            // Worked case: if tabs is absent, the fourteen views found before it are dropped and
            // none after it is searched. id keeps R.id.tabs for the message.
            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.test_seekbar_radius;
            SeekBar testSeekbarRadius = rootView.findViewById(id);
            if (testSeekbarRadius == null) {
                break missingId;
            }

            id = R.id.test_seekbar_radius2;
            SeekBar testSeekbarRadius2 = rootView.findViewById(id);
            if (testSeekbarRadius2 == null) {
                break missingId;
            }

            id = R.id.test_seekbar_radius_out;
            XUILinearLayout testSeekbarRadiusOut = rootView.findViewById(id);
            if (testSeekbarRadiusOut == null) {
                break missingId;
            }

            id = R.id.test_seekbar_radius_out2;
            XUILinearLayout testSeekbarRadiusOut2 = rootView.findViewById(id);
            if (testSeekbarRadiusOut2 == null) {
                break missingId;
            }

            id = R.id.tip_title;
            TextView tipTitle = rootView.findViewById(id);
            if (tipTitle == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Arguments are positional, and several share a type, such as the two Buttons, the two
            // SeekBars and the three XUILinearLayouts. Reordering them would still compile yet put
            // views in the wrong fields. The root cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, ad, adContent, cut,
                    fragmentContainer, more, playSound, playSoundContent, playSoundContentTitle,
                    playSoundTitle, pv, pvout, quAd, quxiaosetbizhibtn, setbizhibtn, tabs,
                    testSeekbarRadius, testSeekbarRadius2, testSeekbarRadiusOut,
                    testSeekbarRadiusOut2, tipTitle, viewPager2);
        }
        // getResourceName turns the stored int into package:type/entry form, so the tabs case
        // above throws with a message ending in id/tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
