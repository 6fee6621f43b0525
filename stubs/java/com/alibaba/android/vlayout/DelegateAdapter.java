// Stand-in for vlayout's DelegateAdapter (vlayout 1.3.0 needs the support library): joins section adapters on androidx RecyclerView.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of its section adapters one after another. Each section keeps its own view types
 * (mapped to types of this adapter in the order they are first met, so the first section's first
 * type is 0) and its own {@link LayoutHelper}, which the {@link VirtualLayoutManager} asks how wide
 * an item is. Changes a section announces are passed on at that section's offset.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager mLayoutManager;
    private final List<Adapter<RecyclerView.ViewHolder>> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mLayoutHelpers = new ArrayList<>();
    /**
     * view type of this adapter (the index) -> {section index, the section's own view type}
     */
    private final List<int[]> mViewTypes = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        layoutManager.setDelegateAdapter(this);
    }

    /**
     * Adds a section after the present ones.
     */
    @SuppressWarnings("unchecked")
    public void addAdapter(Adapter<? extends RecyclerView.ViewHolder> adapter) {
        final Adapter<RecyclerView.ViewHolder> section = (Adapter<RecyclerView.ViewHolder>) adapter;
        mAdapters.add(section);
        mLayoutHelpers.add(section.onCreateLayoutHelper());
        section.registerAdapterDataObserver(new SectionObserver(section));
        // The span count must hold every grid section's columns a whole number of times.
        int spanCount = 1;
        for (LayoutHelper helper : mLayoutHelpers) {
            if (helper instanceof GridLayoutHelper) {
                spanCount = lcm(spanCount, ((GridLayoutHelper) helper).getSpanCount());
            }
        }
        mLayoutManager.setSpanCount(spanCount);
        notifyDataSetChanged();
    }

    /**
     * The helper of the section holding the item at this position, or null outside the items.
     */
    @Nullable
    LayoutHelper findLayoutHelper(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                return position >= start ? mLayoutHelpers.get(i) : null;
            }
            start += count;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter<RecyclerView.ViewHolder> adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int section = sectionOf(position);
        int localType = mAdapters.get(section).getItemViewType(position - offsetOf(section));
        for (int type = 0; type < mViewTypes.size(); type++) {
            int[] pair = mViewTypes.get(type);
            if (pair[0] == section && pair[1] == localType) {
                return type;
            }
        }
        mViewTypes.add(new int[]{section, localType});
        return mViewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] pair = mViewTypes.get(viewType);
        return mAdapters.get(pair[0]).onCreateViewHolder(parent, pair[1]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int section = sectionOf(position);
        mAdapters.get(section).onBindViewHolder(holder, position - offsetOf(section));
    }

    private int sectionOf(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            start += mAdapters.get(i).getItemCount();
            if (position < start) {
                return i;
            }
        }
        throw new IndexOutOfBoundsException("No item at position " + position);
    }

    private int offsetOf(int section) {
        int start = 0;
        for (int i = 0; i < section; i++) {
            start += mAdapters.get(i).getItemCount();
        }
        return start;
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    /**
     * Passes one section's change notices on at its offset.
     */
    private class SectionObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter<RecyclerView.ViewHolder> mSection;

        SectionObserver(Adapter<RecyclerView.ViewHolder> section) {
            mSection = section;
        }

        private int offset() {
            return offsetOf(mAdapters.indexOf(mSection));
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(offset() + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView announces moves one item at a time.
            notifyItemMoved(offset() + fromPosition, offset() + toPosition);
        }
    }

    /**
     * One section: an ordinary adapter that also names its layout.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
