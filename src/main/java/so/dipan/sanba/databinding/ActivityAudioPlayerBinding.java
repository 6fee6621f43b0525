/*
 * Binds the activity_audio_player layout, a FrameLayout root that must contain a LinearLayout with
 * id LoadingView. Both inflate overloads pass the new tree to bind. bind looks that child up and
 * throws a NullPointerException naming the id if it is absent, so a returned binding never has a
 * null field.
 */
package so.dipan.sanba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.dipan.sanba.R;

public final class ActivityAudioPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout LoadingView;

    private ActivityAudioPlayerBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout LoadingView) {
        this.rootView = rootView;
        this.LoadingView = LoadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root, not the parent, is returned. When attachToParent
        // is true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this block. Only a complete set of views reaches the
        // return.
        missingId: {
            id = R.id.LoadingView;
            LinearLayout LoadingView = rootView.findViewById(id);
            if (LoadingView == null) {
                break missingId;
            }

            return new ActivityAudioPlayerBinding((FrameLayout) rootView, LoadingView);
        }
        // With LoadingView absent, id still holds R.id.LoadingView, and getResourceName renders it
        // in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
