/*
 * Shows audio items from the server as a two-column card grid and plays or pauses them through the
 * hosting activity. A pull-to-refresh resets thisPage to 0 and replaces the list. A load-more asks
 * for thisPage + 1 and appends the result. Tapping a card toggles playback, and clickId tracks the
 * card tapped last. A StopEvent received from EventBus pauses playback and rebinds every card.
 * EventBus registration in initViews is paired with unregistration in onDestroyView.
 */
package so.dipan.sanba.fragment.news;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.vertical.ITabView;
import com.xuexiang.xui.widget.tabbar.vertical.TabAdapter;
import com.xuexiang.xui.widget.textview.label.LabelImageView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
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
import so.dipan.sanba.databinding.FragmentNewsTagBinding;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.NewsCallback;
import so.dipan.sanba.model.StopEvent;
import so.dipan.sanba.utils.DemoDataProvider;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.XToastUtils;

/**
 * The host activity must be a MainActivity, because initViews casts getActivity() to both
 * BaseActivity and MainActivity; any other host throws ClassCastException there.
 */
@Page(anim = CoreAnim.none)
public class NewsTagFragment extends BaseFragment<FragmentNewsTagBinding>{

    /**
     * Same activity instance as mainActivity, held as BaseActivity for the playback calls
     * onClickResumeM and onClickPause.
     */
    BaseActivity baseActivity;
    MainActivity mainActivity;
    List<NewInfo> list;
    /**
     * Id of the card tapped most recently, null until the first tap; tapping a different card
     * triggers a full rebind so the earlier card falls back to its stopped look.
     */
    private String clickId;

    private SimpleDelegateAdapter<NewInfo> mNewsAdapter;

    /**
     * Index of the last page loaded. A refresh sets it to 0, and a load-more raises it only after
     * a non-empty reply, so a failed or empty load-more asks for the same page again next time.
     */
    int thisPage=0;

    /**
     * Plain id/title pair; note that the constructor takes the id first and the title second.
     */
    public static class TagList {
        public String title;
        public String _id;

        public TagList(String _id, String title) {
            this.title = title;
            this._id = _id;
        }
        public String getId() {
            return _id;
        }

        public String getTitle() {
            return title;
        }
        public void setId(String _id) {
            this._id = _id;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Per-tab data copied from a TagList, with the same id-then-title constructor order.
     */
    static class MenuBean{
        public String mTitle, id;

        public MenuBean(String id,String menu) {
            this.mTitle = menu;
            this.id=id;
        }
    }

    /**
     * Adapts a TagList list to the vertical tab bar: one tab per entry in input order, each with
     * title text only and no icon or badge.
     */
    private static class MyTabAdapter implements TabAdapter {
        List<MenuBean> menus = new ArrayList<>();

        public MyTabAdapter(List<TagList> data) {
            // Collections.addAll with a single element acts as a plain add, and duplicate entries
            // are kept as separate tabs.
            for(TagList tag :data){
                Collections.addAll(menus, new MenuBean(tag.getId(),tag.getTitle()));
            }
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            MenuBean bean = menus.get(position);
            // Each tab title gets two text colours and a text size of 18, built fresh on each
            // call.
            return new ITabView.TabTitle.Builder()
                    .setContent(bean.mTitle)
                    .setTextColor(0xFF36BC9B, 0xFF757575)
                    .setTextSize(18)
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return -1;
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            //未选中不需要显示角标
            return null;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }
    }

    // 获取列表
    private void fetchTagList(RefreshLayout refreshLayout) {
        // Requests the page held in thisPage, which is 0 right after a refresh, and replaces the
        // adapter contents. A null or empty reply leaves the current items on screen, including
        // the initial placeholders. finishRefresh runs on both the success and error paths, so the
        // pull indicator always closes.
        OkHttpUtils.post()
                .addParams("page", Integer.toString(thisPage))
                .url(new ServerConfig().getDefaultHost() + "cuimian/getListByTag")
                .build()
                .execute(new NewsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(List<NewInfo> response, int id) {
                        if (!CollectionUtils.isEmpty(response)) {
                            mNewsAdapter.refresh(response);
                        }

                        refreshLayout.finishRefresh();
                    }
                });
    }
    // 获取列表
    private void fetchNextTagPage(RefreshLayout refreshLayout) {
        // Asks for the page after the last one loaded without changing thisPage first. Example:
        // with thisPage 0 it requests page 1; if items come back, thisPage becomes 1 and the next
        // load-more asks for page 2.
        OkHttpUtils.post()
                .url(new ServerConfig().getDefaultHost() + "cuimian/getListByTag")
                .addParams("page", Integer.toString(thisPage+1))
                .build()
                .execute(new NewsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(List<NewInfo> response, int id) {
                        if (!CollectionUtils.isEmpty(response)) {
                            // Raised before loadMore so thisPage always equals the last page
                            // appended; an empty reply skips this and the same page is asked for
                            // again.
                            thisPage++;
                            mNewsAdapter.loadMore(response);
                        }

                        refreshLayout.finishLoadMore();
                    }
                });
    }
    // 刷新
    private void onRefreshTags(RefreshLayout refreshLayout) {
        // Reset before the request so fetchTagList sends page 0 and the next load-more sends page
        // 1.
        this.thisPage=0;
        // A zero delay still defers the fetch to a later turn of the layout's message queue, so
        // the refresh listener returns first.
        refreshLayout.getLayout().postDelayed(() -> fetchTagList(refreshLayout), 0);
    }

    // 开始记载
    private void onLoadMoreTags(RefreshLayout refreshLayout) {
        // No page change here; fetchNextTagPage derives the page to request from thisPage and
        // updates it only on success.
        refreshLayout.getLayout().postDelayed(() -> fetchNextTagPage(refreshLayout), 0);
    }
    // 注册事件
    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 刷新
            onRefreshTags(refreshLayout);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 加载更多
            onLoadMoreTags(refreshLayout);
        });
        // autoRefresh fires the refresh listener set above, so the first page loads right away;
        // mNewsAdapter must already exist when that reply arrives.
        binding.refreshLayout.autoRefresh();// 自动刷新
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroyView. EventBus throws if the same instance is
        // registered twice, so each run of initViews needs a matching onDestroyView.
        EventBus.getDefault().register(this);
        baseActivity = (BaseActivity)getActivity();
        mainActivity = (MainActivity) getActivity();
        // 设置给定 RecyclerView 控件的回收池 RecycledViewPool 对象。默认情况下，RecyclerView 会创建内部回收池，但如果多个 RecyclerView有互类型的视图，则可以通过 RecycledViewPool 共享视图以提高回收效率。
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // The pool belongs to this RecyclerView alone and holds up to 10 spare views of view type
        // 0.
        viewPool.setMaxRecycledViews(0, 10);
        // 卡片列表
        mNewsAdapter = new BroccoliSimpleDelegateAdapter<NewInfo>(R.layout.adapter_news_card_view_list_item_col, new GridLayoutHelper(2), DemoDataProvider.getEmptyNewInfo()) {

            // The grid is seeded with DemoDataProvider.getEmptyNewInfo() until the first refresh
            // returns. Every bind resets the card to its stopped look, with the animation hidden
            // and the play icon shown, which is how notifyDataSetChanged clears the playing
            // indicator on all cards.
            @Override
            protected void onBindData(RecyclerViewHolder holder, final NewInfo model, int position) {
                if (model != null) {
                    holder.text(R.id.tv_summary, model.getDes());
                    holder.text(R.id.tag_str, model.getTagStr());
                    holder.image(R.id.iv_image, model.getImg());
                    LabelImageView labelImageView = holder.findViewById(R.id.iv_image);
                    labelImageView.setLabelVisual(false);
                    ImageView playImg = holder.findViewById(R.id.play);
                    ImageView showImg = holder.findViewById(R.id.img_show);
                    showImg.setVisibility(View.INVISIBLE);
                    playImg.setVisibility(View.VISIBLE);
                    // The img_show drawable must be an AnimationDrawable, or this cast throws.
                    AnimationDrawable animationDrawable = (AnimationDrawable) showImg.getDrawable();
                    // Starts the animation 300 ms later on a Handler tied to the current thread's
                    // looper; it runs while hidden and is only seen once the card is toggled to
                    // playing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    },300);

                    // A tap on a different card than clickId first rebinds all cards, resetting
                    // whichever card was shown as playing, and then records the new id.
                    holder.click(R.id.card_view, v -> {
                        if (clickId == null) {
                            clickId = model.get_id();
                        } else if (clickId != model.get_id()) {
                            mNewsAdapter.notifyDataSetChanged();
                            clickId = model.get_id();
                        }
                        // The toggle uses showImg's visibility as the play state. Invisible means
                        // stopped, so it starts the sound at getSoundUrl(); visible means playing,
                        // so it pauses. Posting runs the toggle after this click handler returns.
                        binding.recyclerView.post(() ->{
                            if(showImg.getVisibility()==View.INVISIBLE ){
                                showImg.setVisibility(View.VISIBLE);
                                playImg.setVisibility(View.INVISIBLE);
                                baseActivity.onClickResumeM(model.getSoundUrl());
                            }else{
                                showImg.setVisibility(View.INVISIBLE);
                                playImg.setVisibility(View.VISIBLE);
                                baseActivity.onClickPause();
                            }

                        });

                    });
                    // Calls the server only when a uid is present; otherwise it opens
                    // LoginActivity instead.
                    holder.click(R.id.add_playlist, v -> {
                        MyApp myapp = (MyApp)getActivity().getApplicationContext();
                        if(myapp.getUid()!=""){
                            goAddPlayList(model.get_id());
                        }else{
                            ActivityUtils.startActivity(LoginActivity.class);
                        }

                    });
                    // Same login check, but uses addToPlayList, which stays on this screen and
                    // only shows a toast.
                    holder.click(R.id.add_to_list, v -> {
                        MyApp myapp = (MyApp)getActivity().getApplicationContext();
                        if(myapp.getUid()!=""){
                            addToPlayList(model.get_id());
                        }else{
                            ActivityUtils.startActivity(LoginActivity.class);
                        }

                    });

                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
            }
        };
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(mNewsAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initViews, so a destroyed view no longer receives
        // StopEvent.
        EventBus.getDefault().unregister(this);
    }
    /**
     * No thread mode is given, so EventBus calls this on the posting thread;
     * TabSegmentFixModeFragment posts from its tab callbacks. The event's tab index is not read
     * here, so every StopEvent pauses playback.
     */
    @Subscribe
    public void onEventMainThread(StopEvent event){
        stopDemoPlay();
    }
    /**
     * Pauses the activity's player and rebinds every card, which turns all cards back to the play
     * icon; clickId keeps its value.
     */
    public void stopDemoPlay(){
        baseActivity.onClickPause();
        mNewsAdapter.notifyDataSetChanged();
    }
    @NonNull
    @Override
    protected FragmentNewsTagBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewsTagBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }
    /**
     * Posts the item id together with the current uid. parseNetworkResponse returns null, so
     * onResponse receives null and never reads the body. On completion it clears the isYingItemId
     * key in MMKV, rebinds the list, and has MainActivity reload its list and switch to home.
     */
    private void goAddPlayList(String itemId) {
        MyApp myapp = (MyApp)getActivity().getApplicationContext();
        OkHttpUtils.post()
                .addParams("addItemId", itemId)
                .addParams("uid", myapp.getUid())
                .url(new ServerConfig().getDefaultHost() + "cuimian/goAddPlayList")
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        XToastUtils.toast("加入播放列表失败");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        MMKVUtils.remove("isYingItemId");
                        mNewsAdapter.notifyDataSetChanged();
                        mainActivity.getList();
                        mainActivity.goHome();
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return null;
                    }
                });
    }
    /**
     * Sends the same request to the same endpoint as goAddPlayList. On completion it only clears
     * isYingItemId and shows a toast, with no rebind or navigation.
     */
    private void addToPlayList(String itemId) {
        MyApp myapp = (MyApp)getActivity().getApplicationContext();
        OkHttpUtils.post()
                .addParams("addItemId", itemId)
                .addParams("uid", myapp.getUid())
                .url(new ServerConfig().getDefaultHost() + "cuimian/goAddPlayList")
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        XToastUtils.toast("加入播放列表失败");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        MMKVUtils.remove("isYingItemId");
                        XToastUtils.toast("已加入播放列表");
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return null;
                    }
                });
    }

}
