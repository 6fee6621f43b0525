// Stand-in for Broccoli (me.samlss:broccoli is not served): grey placeholder backgrounds on views while data loads.
package me.samlss.broccoli;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Views given to {@link #addPlaceholders(View...)} turn grey on {@link #show()};
 * {@link #removeAllPlaceholders()} gives them back their own backgrounds.
 */
public class Broccoli {

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#DDDDDD");

    /**
     * view -> its own background, kept while it shows a placeholder
     */
    private final Map<View, Drawable> mPlaceholders = new LinkedHashMap<>();

    public Broccoli addPlaceholders(View... views) {
        for (View view : views) {
            if (view != null && !mPlaceholders.containsKey(view)) {
                mPlaceholders.put(view, view.getBackground());
            }
        }
        return this;
    }

    public void show() {
        for (View view : mPlaceholders.keySet()) {
            view.setBackground(new ColorDrawable(PLACEHOLDER_COLOR));
        }
    }

    public void removeAllPlaceholders() {
        for (Map.Entry<View, Drawable> entry : mPlaceholders.entrySet()) {
            entry.getKey().setBackground(entry.getValue());
        }
        mPlaceholders.clear();
    }
}
