/*
 * Keeps the items in mData, which both getItemCount and position-based binding read. View creation
 * and binding are handed to subclasses through getViewHolder and bindData. refresh replaces the
 * whole list and redraws every row. loadMore appends and reports only the inserted range, so
 * existing rows keep their state. Changes to mData should go through these two methods so that
 * RecyclerView's notifications stay in step with the data.
 */
package so.dipan.sanba.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 基础的代理适配器：持有一组数据，可整体刷新或在末尾加载更多。
 */
public abstract class XDelegateAdapter<T, V extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<V> {

    /**
     * 数据源
     */
    protected final List<T> mData = new ArrayList<>();

    public XDelegateAdapter() {
    }

    public XDelegateAdapter(Collection<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
    }

    public XDelegateAdapter(T[] data) {
        if (data != null && data.length > 0) {
            mData.addAll(Arrays.asList(data));
        }
    }

    /**
     * 构建自定义的ViewHolder
     */
    @NonNull
    protected abstract V getViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position 索引
     * @param item     列表项
     */
    protected abstract void bindData(@NonNull V holder, int position, T item);

    /**
     * 这里把itemView 填充的逻辑提出来，方便子类操作。
     */
    protected View inflateView(ViewGroup parent, @LayoutRes int layoutId) {
        // Passing the parent with attachToParent false gives the view the parent's layout params
        // without adding it to the parent. RecyclerView attaches rows itself and throws if a row
        // already has a parent.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        // The position indexes mData directly, so the data must match what was last notified. A
        // stale position throws IndexOutOfBoundsException.
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 刷新：用新数据替换全部数据
     */
    public XDelegateAdapter<T, V> refresh(Collection<T> collection) {
        mData.clear();
        if (collection != null) {
            mData.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    /**
     * 加载更多：把数据追加到末尾
     */
    public XDelegateAdapter<T, V> loadMore(Collection<T> collection) {
        if (collection != null && !collection.isEmpty()) {
            // Example: with 10 items and 5 appended, start is 10 and rows 10 to 14 are reported as
            // inserted.
            int start = mData.size();
            mData.addAll(collection);
            notifyItemRangeInserted(start, collection.size());
        }
        return this;
    }
}
