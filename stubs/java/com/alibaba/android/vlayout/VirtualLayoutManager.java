// Stand-in for vlayout's VirtualLayoutManager (vlayout 1.3.0 needs the support library): an androidx GridLayoutManager.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/**
 * A vertical grid whose span count is set by the {@link DelegateAdapter} to fit all its sections'
 * column counts; each item asks its section's {@link LayoutHelper} how wide it is: a grid of N
 * columns gives it 1/N of the row, any other helper the whole row.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    private DelegateAdapter mDelegateAdapter;

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = mDelegateAdapter == null ? null : mDelegateAdapter.findLayoutHelper(position);
                if (helper instanceof GridLayoutHelper) {
                    return getSpanCount() / ((GridLayoutHelper) helper).getSpanCount();
                }
                return getSpanCount();
            }
        });
    }

    void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        mDelegateAdapter = delegateAdapter;
    }
}
