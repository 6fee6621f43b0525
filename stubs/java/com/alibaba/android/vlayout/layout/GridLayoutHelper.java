// Stand-in for vlayout's GridLayoutHelper (vlayout 1.3.0 needs the support library): a grid of N columns.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section whose items fill rows of {@code spanCount} equal columns.
 */
public class GridLayoutHelper extends LayoutHelper {

    private final int mSpanCount;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    /**
     * Columns per row.
     */
    public int getSpanCount() {
        return mSpanCount;
    }
}
