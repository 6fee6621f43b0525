// Stand-in for SmartRefreshLayout 1.x's SmartViewHolder (1.x is not served): a row holder with view helpers.
package com.scwang.smartrefresh.layout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row of a {@link SmartRecyclerAdapter} and finds / fills the views inside it.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The view with this id in the row.
     */
    public View findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    /**
     * Puts the text into the TextView with this id.
     */
    public SmartViewHolder text(@IdRes int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    /**
     * Sets the click listener of the view with this id.
     */
    public SmartViewHolder click(@IdRes int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
