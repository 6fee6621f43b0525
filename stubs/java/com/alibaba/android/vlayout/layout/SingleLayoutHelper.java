// Stand-in for vlayout's SingleLayoutHelper (vlayout 1.3.0 needs the support library): one full-width item.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section of a single item, the full width.
 */
public class SingleLayoutHelper extends LayoutHelper {
}
