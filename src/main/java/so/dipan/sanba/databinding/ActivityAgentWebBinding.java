/*
 * Gives typed access to the activity_agent_web layout, whose root is itself the FrameLayout
 * exposed as containerFrameLayout. Both inflate overloads build the view tree and hand it to bind,
 * which wraps it without any child lookup.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.dipan.sanba.R;

public final class ActivityAgentWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerFrameLayout;

    private ActivityAgentWebBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerFrameLayout) {
        this.rootView = rootView;
        this.containerFrameLayout = containerFrameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_agent_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgentWebBinding bind(@NonNull View rootView) {
        // Casting null to FrameLayout would succeed silently, so this check is what stops a
        // binding with null fields from being built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast once and stored under both fields. A root that is not a FrameLayout
        // throws ClassCastException here.
        FrameLayout containerFrameLayout = (FrameLayout) rootView;

        return new ActivityAgentWebBinding((FrameLayout) rootView, containerFrameLayout);
    }
}
