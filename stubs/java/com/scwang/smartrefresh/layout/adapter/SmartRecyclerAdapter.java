// Stand-in for SmartRefreshLayout 1.x's SmartRecyclerAdapter (1.x is not served): a list adapter over one row layout.
package com.scwang.smartrefresh.layout.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows a list of models, each in a row inflated from one layout; subclasses fill the row.
 */
public abstract class SmartRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    private final List<T> mList = new ArrayList<>();

    public SmartRecyclerAdapter(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    public SmartRecyclerAdapter(Collection<T> collection, @LayoutRes int layoutId) {
        mLayoutId = layoutId;
        if (collection != null) {
            mList.addAll(collection);
        }
    }

    /**
     * Fills the row of this model.
     */
    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    /**
     * Replaces the models with these and redraws the list.
     */
    public SmartRecyclerAdapter<T> refresh(Collection<T> collection) {
        mList.clear();
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
