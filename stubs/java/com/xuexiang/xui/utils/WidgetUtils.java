// Stand-in for XUI's WidgetUtils (com.xuexiang:xui is not served here): small widget set-up helpers.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * Set-up of tabs, windows, lists and the loading dialog.
 */
public final class WidgetUtils {

    private WidgetUtils() {
    }

    /**
     * Adds a tab with the title and icon at the end of the tab layout.
     */
    public static void addTabWithoutRipple(TabLayout tabLayout, String title, @DrawableRes int icon) {
        tabLayout.addTab(tabLayout.newTab().setText(title).setIcon(icon));
    }

    /**
     * Drops the window background: the activity's own views paint the whole screen.
     */
    public static void clearActivityBackground(Activity activity) {
        activity.getWindow().setBackgroundDrawable(null);
    }

    /**
     * A loading dialog for the context, not shown yet.
     */
    public static MiniLoadingDialog getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context);
    }

    /**
     * Vertical list with dividerHeight px between rows.
     */
    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (dividerHeight > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = dividerHeight;
                }
            });
        }
    }
}
