// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (1.x is not served): what the refresh / load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * The refresh container as its listeners see it.
 */
public interface RefreshLayout {

    /**
     * The container view itself (listeners post their work on it).
     */
    ViewGroup getLayout();

    /**
     * Finishes the refresh: hides the spinner.
     */
    void finishRefresh();

    /**
     * Finishes loading more, so the next reach of the list's end loads again.
     */
    void finishLoadMore();
}
