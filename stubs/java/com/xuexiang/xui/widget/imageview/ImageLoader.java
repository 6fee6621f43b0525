// Stand-in for XUI's ImageLoader (com.xuexiang:xui is not served here): puts a picture into an ImageView, web pictures through okhttp3.
package com.xuexiang.xui.widget.imageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads a drawable resource id, a Uri or a url into an ImageView.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last picture asked for each view, so a late answer for a recycled row is dropped.
     */
    private final Map<ImageView, Object> mRequests = new WeakHashMap<>();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    /**
     * Shows the picture: an Integer drawable id or a local Uri at once, an http(s) url or Uri after
     * it is fetched. An empty path clears the view.
     */
    public void loadImage(@NonNull ImageView view, Object path) {
        mRequests.put(view, path);
        if (path instanceof Integer) {
            view.setImageResource((Integer) path);
            return;
        }
        Uri uri = path instanceof Uri ? (Uri) path
                : path == null || path.toString().isEmpty() ? null : Uri.parse(path.toString());
        if (uri == null) {
            view.setImageDrawable(null);
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            view.setImageDrawable(null);
            fetch(view, path, uri.toString());
        } else {
            view.setImageURI(uri);
        }
    }

    /**
     * Fetches and decodes on okhttp's thread; sets the bitmap on the main thread.
     */
    private void fetch(ImageView view, Object path, String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The view stays empty.
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Bitmap bitmap = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        byte[] bytes = body.bytes();
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap result = bitmap;
                mMainHandler.post(() -> {
                    if (mRequests.get(view) == path) {
                        view.setImageBitmap(result);
                    }
                });
            }
        });
    }
}
