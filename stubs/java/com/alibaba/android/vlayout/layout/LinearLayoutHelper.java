// Stand-in for vlayout's LinearLayoutHelper (vlayout 1.3.0 needs the support library): one item per row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section whose items are stacked one per row, each the full width.
 */
public class LinearLayoutHelper extends LayoutHelper {
}
