// Stand-in for vlayout's LayoutHelper (vlayout 1.3.0 needs the support library): says how one section lays out.
package com.alibaba.android.vlayout;

/**
 * How the items of one delegate section are laid out by {@link VirtualLayoutManager}: a grid
 * section ({@link com.alibaba.android.vlayout.layout.GridLayoutHelper}) shares a row among its
 * columns, every other section gives each item the full width.
 */
public abstract class LayoutHelper {
}
