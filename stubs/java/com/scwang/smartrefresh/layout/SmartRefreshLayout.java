// Stand-in for SmartRefreshLayout 1.x (1.x is not served): pull to refresh on androidx SwipeRefreshLayout, load more at the list's end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pulling down (or {@link #autoRefresh()}) shows the spinner and calls the refresh listener until
 * {@link #finishRefresh()}; scrolling the RecyclerView inside to its end calls the load-more listener
 * once until {@link #finishLoadMore()}.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoadingMore;
    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                loadMoreIfAtEnd(recyclerView);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // A drag up on a list that is already at its end (or too short to scroll) scrolls nothing.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                loadMoreIfAtEnd(recyclerView);
            }
        }
    };

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                setRefreshing(false);
            }
        });
    }

    /**
     * Sets the refresh listener.
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * Sets the load-more listener (load more is on while one is set).
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        findRecyclerView();
    }

    /**
     * Starts a refresh now: shows the spinner and calls the refresh listener.
     */
    public void autoRefresh() {
        setRefreshing(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /**
     * Ends the refresh; a load more still running goes on until {@link #finishLoadMore()}.
     */
    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        mLoadingMore = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findRecyclerView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findRecyclerView();
    }

    private void loadMoreIfAtEnd(RecyclerView recyclerView) {
        if (mLoadMoreListener != null && !mLoadingMore && !isRefreshing()
                && !recyclerView.canScrollVertically(1)) {
            mLoadingMore = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Watches the first RecyclerView among the children.
     */
    private void findRecyclerView() {
        if (mRecyclerView != null) {
            return;
        }
        mRecyclerView = firstRecyclerView(this);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(mScrollListener);
        }
    }

    @Nullable
    private static RecyclerView firstRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = firstRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
