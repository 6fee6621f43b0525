// Stand-in for XUI's TabSegment (com.xuexiang:xui is not served here): a row of text tabs that drives a ViewPager.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs. Tapping a tab selects it (and the ViewPager's page); swiping the pager
 * selects the matching tab. Listeners hear selections, reselections and double taps.
 */
public class TabSegment extends LinearLayout {

    /**
     * Mode for {@link #setMode}: the tabs share the width equally.
     */
    public static final int MODE_FIXED = 1;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private ViewPager mViewPager;
    private int mMode = MODE_FIXED;
    private int mSelected = -1;
    private long mLastTapTime;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab at the end.
     */
    public TabSegment addTab(Tab tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.mText);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(v -> onTabTapped(index));
        mTabViews.add(view);
        addView(view, tabParams());
        updateLook();
        return this;
    }

    /**
     * Ties the tabs to the pager. With useAdapterTitle the tabs are rebuilt from the adapter's page
     * titles; otherwise the tabs already added stay.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            mTabViews.clear();
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(String.valueOf(adapter.getPageTitle(i))));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The current page's tab, without telling listeners (none are set yet).
        mSelected = viewPager.getCurrentItem();
        updateLook();
    }

    /**
     * 1: tabs share the width equally; otherwise each tab is as wide as its text.
     */
    public void setMode(int mode) {
        mMode = mode;
        for (TextView view : mTabViews) {
            view.setLayoutParams(tabParams());
        }
    }

    /**
     * Adds a listener of tab selections.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    private LayoutParams tabParams() {
        return mMode == MODE_FIXED
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void onTabTapped(int index) {
        long now = SystemClock.uptimeMillis();
        if (index == mSelected) {
            boolean doubleTap = now - mLastTapTime <= ViewConfiguration.getDoubleTapTimeout();
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                if (doubleTap) {
                    listener.onDoubleTap(index);
                } else {
                    listener.onTabReselected(index);
                }
            }
            // A third tap starts a new pair.
            mLastTapTime = doubleTap ? 0 : now;
            return;
        }
        if (mViewPager != null) {
            // The pager's page change selects the tab as well; select() ignores the repeat.
            mViewPager.setCurrentItem(index);
        }
        select(index);
        mLastTapTime = now;
    }

    private void select(int index) {
        if (index == mSelected || index < 0 || index >= mTabs.size()) {
            return;
        }
        int old = mSelected;
        mSelected = index;
        updateLook();
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            if (old >= 0) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(index);
        }
    }

    private void updateLook() {
        for (int i = 0; i < mTabViews.size(); i++) {
            TextView view = mTabViews.get(i);
            boolean selected = i == mSelected;
            view.setSelected(selected);
            view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            view.setAlpha(selected ? 1f : 0.6f);
        }
    }

    /**
     * One tab: its text.
     */
    public static class Tab {

        private final CharSequence mText;

        public Tab(CharSequence text) {
            mText = text;
        }
    }

    /**
     * Hears tab selections by index.
     */
    public interface OnTabSelectedListener {

        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }
}
