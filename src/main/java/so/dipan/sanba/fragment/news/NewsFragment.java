/*
 * Shows one category of audio items in a card list that can be refreshed and paged, and lets the
 * user play or pause an item or add it to a playlist. newInstance stores the category title;
 * initViews reads it, registers with EventBus and builds a VLayout DelegateAdapter around one card
 * adapter; initListeners wires the refresh layout and triggers the first load. Refresh replaces
 * the list and load-more appends the next page; both are keyed by thisPage and title. Playback
 * goes through the host activity, and clickId plus a full rebind keep only the tapped card
 * animated, while a StopEvent resets every card.
 */
package so.dipan.sanba.fragment.news;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.xuexiang.xui.widget.textview.label.LabelImageView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import me.samlss.broccoli.Broccoli;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import so.dipan.sanba.MyApp;
import so.dipan.sanba.R;
import so.dipan.sanba.activity.LoginActivity;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import so.dipan.sanba.adapter.base.delegate.SimpleDelegateAdapter;
import so.dipan.sanba.adapter.entity.NewInfo;
import so.dipan.sanba.core.BaseActivity;
import so.dipan.sanba.core.BaseFragment;
import so.dipan.sanba.databinding.FragmentNewsBinding;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.NewsCallback;
import so.dipan.sanba.model.StopEvent;
import so.dipan.sanba.utils.DemoDataProvider;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.XToastUtils;

@Page(anim = CoreAnim.none)
public class NewsFragment extends BaseFragment<FragmentNewsBinding> {
    private SimpleDelegateAdapter<NewInfo> mNewsAdapter;
    BaseActivity baseActivity;
    MainActivity mainActivity;
    // 页数
    int thisPage = 0;
    TabSegment tabSegment;
    /**
     * Category title read from the arguments; every list request sends it as thisIndex.
     */
    String title;
    List<NewInfo> list;
    int thisIndex;
    /**
     * ID of the last tapped card; it stays null until the first tap and lets onCardClick tell a
     * new card from a repeat tap.
     */
    private String clickId;
    /**
     * 加入到播放列表
     * @param clickId
     */
    private void addToPlayList(String clickId){
        // Uses the same endpoint and parameters as goAddPlayList; only the success handling
        // differs. Here it clears the isYingItemId key and shows a toast, leaving the list and
        // navigation untouched.
        final MyApp appState = ((MyApp)getActivity().getApplicationContext());
        OkHttpUtils.post()
                .addParams("addItemId",clickId)
                .addParams("uid",appState.getUid())
                .url(new ServerConfig().getDefaultHost()+"cuimian/goAddPlayList")
                .build().execute(new Callback() {
            @Override
            public void onResponse(Object response, int id) {
                MMKVUtils.remove("isYingItemId");
                XToastUtils.toast("已加入播放列表");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                XToastUtils.toast("加入播放列表失败");
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // No body is parsed, so onResponse receives null and only the split between
                // success and failure matters.
                return null;
            }
        });
    }

    /**
     * 播放列表
     * @param clickId
     */
    private void goAddPlayList(String clickId){
        final MyApp appState = ((MyApp)getActivity().getApplicationContext());
        OkHttpUtils.post()
                .addParams("addItemId",clickId)
                .addParams("uid",appState.getUid())
                .url(new ServerConfig().getDefaultHost()+"cuimian/goAddPlayList")
                .build().execute(new Callback() {
            @Override
            public void onResponse(Object response, int id) {
                // On success it clears the isYingItemId key, rebinds the cards, makes the host
                // reload its list and switches to the home screen.
                MMKVUtils.remove("isYingItemId");
                mNewsAdapter.notifyDataSetChanged();
                mainActivity.getList();
                mainActivity.goHome();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                XToastUtils.toast("加入播放列表失败");
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return null;
            }
        });
    }

    // 刷新数据
    private void fetchNewsList(final RefreshLayout refreshLayout) {
        // Requests the page held in thisPage without changing it, so refreshList sets it to 0
        // first.
        OkHttpUtils.post()
                .url(new ServerConfig().getDefaultHost()+"cuimian/getListByCId")
                .addParams("thisPage",Integer.toString(thisPage))
                .addParams("thisIndex",title)
                .build().execute(new so.dipan.sanba.model.NewsCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(List<NewInfo> response, int id) {
                // An empty or null result keeps the current items rather than clearing them;
                // finishRefresh runs on success and on error, so the spinner always stops.
                if (!CollectionUtils.isEmpty(response)){
                    mNewsAdapter.refresh(response);
                }
                refreshLayout.finishRefresh();
            }
        });

    }

    // 刷新
    private void refreshList(RefreshLayout refreshLayout) {
        thisPage = 0;
        // A delay of 0 defers the request to a later message on the layout's looper instead of
        // running it inside the listener callback.
        refreshLayout.getLayout().postDelayed(()-> fetchNewsList(refreshLayout),0);
    }

    public static NewsFragment newInstance(String title){
        Bundle args = new Bundle();
        // initViews reads this key back, so the fragment needs these arguments; it should be
        // created through this method.
        args.putString("title", title);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 加载更多
    private void loadMoreList(RefreshLayout refreshLayout) {
        // Asks for thisPage+1 without advancing the counter yet; for example, with thisPage 2 it
        // requests page 3, and thisPage becomes 3 only if page 3 returns items.
        OkHttpUtils.post()
                .url(new ServerConfig().getDefaultHost()+"cuimian/getListByCId")
                .addParams("thisPage",Integer.toString(thisPage+1))
                .addParams("thisIndex",title)
                .build().execute(new NewsCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(List<NewInfo> response, int id) {
                if (!CollectionUtils.isEmpty(response)){
                    thisPage++;
                    mNewsAdapter.loadMore(response);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    // 加载
    private void scheduleLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(()-> loadMoreList(refreshLayout),0);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initListeners() {
        // 刷新和加载
        binding.refreshLayout.setOnRefreshListener(this::refreshList);
        binding.refreshLayout.setOnLoadMoreListener(this::scheduleLoadMore);
        // autoRefresh fires the refresh listener set just above, so the first page loads through
        // refreshList; the listeners must be set before this call.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        // Balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        baseActivity = (BaseActivity) getActivity();
        // Both casts require the host to be a MainActivity; baseActivity drives playback, and
        // mainActivity reloads the list and navigates.
        mainActivity = (MainActivity) getActivity();
        ViewPager contentViewPager = mainActivity.findViewById(R.id.contentViewPager);
        title = getArguments().getString("title");
        // VLayout Begin
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        mNewsAdapter = new BroccoliSimpleDelegateAdapter<NewInfo>(R.layout.adapter_news_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyNewInfo()) {
            private void toggleSound(ImageView imgShowView, ImageView playView, NewInfo newInfo) {
                // An invisible animation view means this card is not playing, so the tap shows the
                // animation, hides the play icon and resumes with the item's sound URL; otherwise
                // it swaps them back and pauses.
                if (imgShowView.getVisibility() == View.INVISIBLE) {
                    imgShowView.setVisibility(View.VISIBLE);
                    playView.setVisibility(View.INVISIBLE);
                    baseActivity.onClickResumeM(newInfo.getSoundUrl());
                } else {
                    imgShowView.setVisibility(View.INVISIBLE);
                    playView.setVisibility(View.VISIBLE);
                    baseActivity.onClickPause();
                }
            }

            private void onCardClick(NewInfo newInfo, ImageView imgShowView, ImageView playView, View view) {
                // Tapping a card other than the last one first rebinds every card, which puts each
                // back to the play icon, so the old card stops showing the animation; a repeat tap
                // on the same card skips the rebind and only toggles.
                if (clickId == null) {
                    clickId = newInfo.get_id();
                } else if (!clickId.equals(newInfo.get_id())) {
                    mNewsAdapter.notifyDataSetChanged();
                    clickId = newInfo.get_id();
                }
                // The toggle is posted to the RecyclerView's queue instead of running inside the
                // click handler.
                binding.recyclerView.post(() -> toggleSound(imgShowView, playView, newInfo));
            }

            private void onAddPlaylistClick(NewInfo newInfo, View view) {
                // 加入播放列表
                if (!"".equals(((MyApp)getActivity().getApplicationContext()).getUid())){
                    goAddPlayList(newInfo.get_id());
                }else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }

            private void onAddToListClick(NewInfo newInfo, View view) {
                // Same login gate as onAddPlaylistClick, but a success here only shows a toast and
                // stays on this screen.
                if (!"".equals(((MyApp)getActivity().getApplicationContext()).getUid())){
                    // 加入播放列表
                    addToPlayList(newInfo.get_id());
                }else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }

            @Override
            protected void onBindData(RecyclerViewHolder holder, NewInfo model, int position) {
                if (model != null) {
                    holder.text(R.id.tv_title, model.getTitle());
                    holder.text(R.id.tv_summary, model.getDes());
                    holder.text(R.id.tag_str, model.getTagStr());

                    holder.image(R.id.iv_image, model.getImg());

                    LabelImageView imageView = holder.findViewById(R.id.iv_image);
                    imageView.setLabelVisual(false);

                    ImageView playView = holder.findViewById(R.id.play);
                    ImageView imgShowView = holder.findViewById(R.id.img_show);
                    // Holders are recycled, so every bind resets to the stopped state with the
                    // animation hidden and the play icon shown; toggleSound reads these
                    // visibilities to decide play or pause.
                    imgShowView.setVisibility(View.INVISIBLE);
                    playView.setVisibility(View.VISIBLE);

                    // 延迟启动声音动画
                    AnimationDrawable soundAnimation = (AnimationDrawable) imgShowView.getDrawable();
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable(){
                         @Override
                         public void run() {
                             soundAnimation.start();
                         }
                     };
                     handler.postDelayed(runnable, 300);


                    // The lambdas capture this bind's model and views, so a recycled holder gets
                    // fresh handlers on its next bind.
                    holder.click(R.id.card_view, v -> onCardClick(model, imgShowView, playView, v));

                    holder.click(R.id.add_playlist, v -> onAddPlaylistClick(model, v));

                    holder.click(R.id.add_to_list, v -> onAddToListClick(model, v));

                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
            }
        };
        // The DelegateAdapter lets VLayout combine sub-adapters; here it holds only the news
        // adapter.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(mNewsAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registering again without this unregister would make EventBus throw, since a subscriber
        // may be registered only once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(StopEvent stopEvent) {
        LogUtils.dTag("111111_thisIndexNews",11);
        // 告知播放停止
        stopDemoPlay();
    }

    public void stopDemoPlay(){
        // Pauses playback and rebinds every card, which puts them all back to the play icon;
        // clickId is kept, so the next tap on the same card skips the rebind.
        baseActivity.onClickPause();
        mNewsAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected FragmentNewsBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewsBinding.inflate(inflater, container, false);
    }
}
