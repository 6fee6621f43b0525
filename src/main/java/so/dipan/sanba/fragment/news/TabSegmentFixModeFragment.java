/*
 * Builds a fixed-mode tab strip and a ViewPager with one child page per name from
 * ContentPage.getPageNames(). A page is either a NewsTagFragment or a
 * NewsFragment.newInstance(name), chosen by comparison with one name. Selecting or reselecting a
 * tab posts a StopEvent carrying the tab index, and subscribed pages such as NewsTagFragment pause
 * playback on it.
 */
package so.dipan.sanba.fragment.news;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import org.greenrobot.eventbus.EventBus;

import so.dipan.sanba.R;
import so.dipan.sanba.core.BaseFragment;
import so.dipan.sanba.databinding.FragmentTabsegmentBinding;
import so.dipan.sanba.model.StopEvent;

@Page(anim = CoreAnim.none)
public class TabSegmentFixModeFragment extends BaseFragment implements View.OnClickListener {
    ViewPager mContentViewPager;
    TabSegment mTabSegment;
    LinearLayout linearLayout;
    /**
     * Read once when the fragment is constructed. Tabs and pages are added in the same loop, so
     * this array's order fixes both the tab order and the page order.
     */
    String[] pages = ContentPage.getPageNames();

    @Override
    protected void initListeners() {
        linearLayout.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        linearLayout = findViewById(R.id.tabout);
        mTabSegment = findViewById(R.id.tabSegment);
        mContentViewPager = findViewById(R.id.contentViewPager);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        FragmentAdapter mContentAdapter = new FragmentAdapter<>(getChildFragmentManager());
        for (String page : pages) {
            mTabSegment.addTab(new TabSegment.Tab(page));
            if (page == "全部") {
                mContentAdapter.addFragment(new NewsTagFragment(), page);
            }else{
                mContentAdapter.addFragment(NewsFragment.newInstance(page), page);
            }

        }

        mContentViewPager.setAdapter(mContentAdapter);
        // Keeps up to four pages on each side of the current one alive, so their views and
        // EventBus subscriptions survive tab switches.
        mContentViewPager.setOffscreenPageLimit(4);
        mContentViewPager.setCurrentItem(0,false);
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        mTabSegment.setMode(TabSegment.MODE_FIXED);
        mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                LogUtils.dTag("111111_index",index);
                // Every tab switch posts a StopEvent, so playback started on one page is paused
                // when the user moves to another.
                StopEvent stopEvent = new StopEvent();// 创建事件
                stopEvent.setTabIndex(index);
                EventBus.getDefault().post(stopEvent);// 发出事件
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                // Tapping the already selected tab also posts a StopEvent with its index, stopping
                // playback without changing page.
                StopEvent stopEvent = new StopEvent();// 创建事件
                stopEvent.setTabIndex(index);
                EventBus.getDefault().post(stopEvent);// 发出事件
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });


    }

    @NonNull
    @Override
    protected ViewBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentTabsegmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }


    @Override
    public void onClick(View v) {

    }

}
