/*
 * Binds the activity_login layout: a LinearLayout root holding a SuperButton with id btn_login and
 * an AppCompatImageView with id logo. The inflate overloads build the tree and pass it to bind.
 * bind finds each child by id in declaration order and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import so.dipan.sanba.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperButton btnLogin;

    @NonNull
    public final AppCompatImageView logo;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnLogin,
            @NonNull AppCompatImageView logo) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.logo = logo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root comes back while parent still supplies
        // layout parameters. Attaching by hand below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // If both views are missing, the message names btn_login, because its lookup runs first
        // and ends the block.
        missingId: {
            id = R.id.btn_login;
            SuperButton btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            // Throws ClassCastException if the supplied root is not a LinearLayout, even after
            // both children were found.
            return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, logo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
