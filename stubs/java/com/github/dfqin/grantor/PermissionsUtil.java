// Stand-in for grantor's PermissionsUtil (grantor 2.5 needs the support library, not served here): asks through the top activity.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.base.XPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reports the permissions granted at once when they are already held; otherwise asks for them
 * through the top activity (a headless fragment) and reports the user's answer.
 */
public class PermissionsUtil {

    /** requestPermission(context, listener, permissions...) */
    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        if (missing(context, permissions).length == 0) {
            listener.permissionGranted(permissions);
            return;
        }
        Activity top = XPageActivity.getTopActivity();
        if (!(top instanceof FragmentActivity) || top.isFinishing()) {
            listener.permissionDenied(missing(context, permissions));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                .add(fragment, "grantor")
                .commitAllowingStateLoss();
    }

    static String[] missing(Context context, String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        return out.toArray(new String[0]);
    }

    /**
     * Asks once for the permissions and removes itself when the answer comes.
     */
    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // re-created after a configuration change: nobody waits for this answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            PermissionListener l = listener;
            listener = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (l == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (String p : permissions) {
                if (!Boolean.TRUE.equals(result.get(p))) {
                    denied.add(p);
                }
            }
            if (denied.isEmpty()) {
                l.permissionGranted(permissions);
            } else {
                l.permissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}
