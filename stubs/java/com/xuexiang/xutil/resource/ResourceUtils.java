// Stand-in for XUtil's ResourceUtils (com.xuexiang:xutil is not served here): reads asset files.
package com.xuexiang.xutil.resource;

import android.util.Log;

import com.xuexiang.xutil.XUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResourceUtils {

    private static final String TAG = "ResourceUtils";

    private ResourceUtils() {
    }

    /**
     * The asset file at the path as UTF-8 text, or null when it can't be read.
     */
    public static String readStringFromAssets(String assetPath) {
        try (InputStream in = XUtil.getContext().getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "can't read asset " + assetPath, e);
            return null;
        }
    }
}
