/*
 * Shows a one-column list fetched whole from the server, with a single text line fetched
 * separately into yingContent. A pull-to-refresh replaces the list, while load-more appends the
 * list field without any network call. Tapping a card opens YingListActivity with that item's
 * fields and request code 888. A result code of 888 makes MainActivity reload its list and return
 * home. Tapping yinglayout or resround fetches the text line again.
 */
package so.dipan.sanba.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import me.samlss.broccoli.Broccoli;

import okhttp3.Call;

import so.dipan.sanba.R;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.activity.YingListActivity;
import so.dipan.sanba.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import so.dipan.sanba.adapter.base.delegate.SimpleDelegateAdapter;
import so.dipan.sanba.adapter.entity.YingListInfo;
import so.dipan.sanba.core.BaseActivity;
import so.dipan.sanba.core.BaseFragment;
import so.dipan.sanba.databinding.FragmentYingBinding;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.SiweiDataCallback;
import so.dipan.sanba.model.SiweiModel;
import so.dipan.sanba.model.YingListCallback;
import so.dipan.sanba.utils.DemoDataProvider;

@Page(anim = CoreAnim.none)
public class YingFragment extends BaseFragment<FragmentYingBinding>
        implements View.OnClickListener {

    BaseActivity baseActivity;
    MainActivity mainActivity;
    List<YingListInfo> list;

    private SimpleDelegateAdapter<YingListInfo> mNewsAdapter;

    // 获取列表
    private void fetchYingList(RefreshLayout refreshLayout) {
        // Fetches the whole list in one call with no page parameter. Only a null reply is skipped,
        // so an empty list replaces the current items and clears them. finishRefresh runs on both
        // the success and error paths.
        OkHttpUtils.post()
                .url(new ServerConfig().getDefaultHost() + "cuimian/getYingList")
                .build()
                .execute(new YingListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(List<YingListInfo> response, int id) {
                        if (response != null) {
                            mNewsAdapter.refresh(response);
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }
    // 刷新
    private void onRefreshYing(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> fetchYingList(refreshLayout), 0);
    }
    // 加载更多
    private void loadMoreYing(RefreshLayout refreshLayout) {
        // Makes no request: it appends whatever the list field holds and closes the load-more
        // indicator at once.
        mNewsAdapter.loadMore(list);
        refreshLayout.finishLoadMore();
    }
    // 开始记载
    private void onLoadMoreYing(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> loadMoreYing(refreshLayout), 0);
    }
    // 获得思维
    protected void getSiWei() {
        // Shows the returned title in yingContent; on error the text keeps its previous value.
        OkHttpUtils.post()
                .url(new ServerConfig().getDefaultHost() + "cuimian/getOneSiWei")
                .build()
                .execute(new SiweiDataCallback() {
                    @Override
                    public void onResponse(SiweiModel response, int id) {
                        binding.yingContent.setText(response.getTitle());

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
    // 注册事件
    @Override
    protected void initListeners() {
        binding.yinglayout.setOnClickListener(this);
        binding.resround.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 刷新
            onRefreshYing(refreshLayout);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 加载更多
            onLoadMoreYing(refreshLayout);
        });
        // The list refresh and getSiWei below are independent requests, and either may finish
        // first.
        binding.refreshLayout.autoRefresh();// 自动刷新

        getSiWei();
    }

    @Override
    protected void initViews() {
        // The host must be a MainActivity, because onActivityResult calls getList and goHome
        // through mainActivity.
        baseActivity = (BaseActivity)getActivity();
        mainActivity = (MainActivity) getActivity();
        // 设置给定 RecyclerView 控件的回收池 RecycledViewPool 对象。默认情况下，RecyclerView 会创建内部回收池，但如果多个 RecyclerView有互类型的视图，则可以通过 RecycledViewPool 共享视图以提高回收效率。
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // 卡片列表
        mNewsAdapter = new BroccoliSimpleDelegateAdapter<YingListInfo>(R.layout.adapter_news_card_view_list_item2, new LinearLayoutHelper(), DemoDataProvider.getEmptyYingListInfo()) {
            // The list is seeded with DemoDataProvider.getEmptyYingListInfo() until the first
            // refresh returns.
            @Override
            protected void onBindData(RecyclerViewHolder holder, final YingListInfo model, int position) {
                if (model != null) {
                    holder.text(R.id.tv_title, model.getTitle());
                    holder.image(R.id.image, model.getImg());
                    holder.click(R.id.card_view, v -> {
                        // Passes the item's id, title, description, image and free flag under the
                        // yingListId... keys, then starts YingListActivity with request code 888.
                        String yingListId = model.get_id();// 获取每项id
                        Bundle bundle = new Bundle();
                        bundle.putString("yingListId", yingListId);
                        bundle.putString("yingListTitle", model.getTitle());
                        bundle.putString("yingListDes", model.getDes());
                        bundle.putString("yingListImg", model.getImg());
                        bundle.putBoolean("yingListIsFree", model.getIsfree());
                        Intent intent = new Intent(getContext(), YingListActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 888);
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
    @NonNull
    protected FragmentYingBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentYingBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared and requestCode is ignored, so any activity started from
        // here that returns 888 makes MainActivity reload its list and switch to home.
        if(resultCode ==888){
            mainActivity.getList();
            mainActivity.goHome();
        }
    }
    @Override
    public void onClick(View v) {
        // Both views trigger the same refetch of the text line; each view has one id, so at most
        // one of the two checks matches.
        if (v.getId() == R.id.yinglayout) {
            getSiWei();
        }
        if (v.getId() == R.id.resround) {
            getSiWei();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
