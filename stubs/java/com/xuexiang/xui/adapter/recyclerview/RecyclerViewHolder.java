// Stand-in for XUI's RecyclerViewHolder (com.xuexiang:xui is not served here): a holder with view helpers.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.imageview.ImageLoader;

/**
 * Holder of one row, with helpers that reach the row's child views by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The child view with the id.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    /**
     * Sets the text of a TextView child.
     */
    public RecyclerViewHolder text(@IdRes int id, CharSequence text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        return this;
    }

    /**
     * Loads an image (url, Uri or drawable id) into an ImageView child.
     */
    public RecyclerViewHolder image(@IdRes int id, Object image) {
        ImageView imageView = findViewById(id);
        ImageLoader.get().loadImage(imageView, image);
        return this;
    }

    /**
     * Sets the click listener of a child.
     */
    public RecyclerViewHolder click(@IdRes int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
