/*
 * Shows the items of one list whose id, title, description, cover image and free flag arrive as
 * intent extras read in onCreate. onCreate fills the header views, prepares the RecyclerView and
 * calls getList, which posts the uid, list id and free flag to the server; on success the response
 * replaces the list and initView builds a new adapter around it. Each bound row gets a click
 * handler on its container, and handleItemClick routes on the clicked item's icon string. A
 * "shiting" item is stored and ends the activity with result 888, while an "add_playlist" item
 * first has its VIP status checked by the server.
 */
package so.dipan.sanba.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import so.dipan.sanba.MyApp;
import so.dipan.sanba.R;
import so.dipan.sanba.adapter.SimpleRecyclerAdapter;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.IsVip;
import so.dipan.sanba.model.TrueVipCallback;
import so.dipan.sanba.model.YingItemListCallback;
import so.dipan.sanba.model.YingItemModel;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.XToastUtils;

public class YingListActivity extends Activity implements View.OnClickListener{
    /**
     * Stays null until getList's response arrives; initView and handleItemClick both read it, so
     * they only work after a successful load.
     */
    List<YingItemModel> list;
    private SimpleRecyclerAdapter mAdapter;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView textView;
    RadiusImageView radiusImageView;
    String yingListId;

    /**
     * Filled in onCreate (default false) before getList runs, because getList calls toString on it
     * and trueGoHome unboxes it.
     */
    Boolean yingListIsFree;

    TextView top_des;
    /**
     * The "shiting" branch of handleItemClick only acts while this is null.
     */
    private String playId;

    /**
     * Pull-to-refresh handler body: it hands the already loaded list back to the adapter, with no
     * new server call, then stops the spinner.
     */
    private void refreshAdapterData() {
        mAdapter.refresh(list);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void notifyAdapterChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Every list entry is scanned, but only the entry whose id equals the clicked id decides the
     * action. For example, a click on an item with icon "add_playlist" reaches trueGoHome. A
     * "shiting" item with no playId goes straight to goHomeSetList.
     */
    private void handleItemClick(YingItemModel data, View view) {
        String clickYingItemId = data.get_id();
        for (YingItemModel item : list) {
            if (item.get_id().equals(clickYingItemId) && item.getIcon().equals("shiting") && playId == null) {
                goHomeSetList(data.get_id());
            } else if (item.get_id().equals(clickYingItemId) && item.getIcon().equals("shiting") && playId != null) {
            } else if (item.get_id().equals(clickYingItemId) && item.getIcon().equals("stop")) {
            } else if (item.get_id().equals(clickYingItemId) && item.getIcon().equals("add_playlist")) {
               trueGoHome(data);
            } else if (item.getIcon().equals("stop")) {}
        }
        // Posted so the redraw runs after the current click dispatch has finished.
        recyclerView.post(this::notifyAdapterChanged);
    }

    /**
     * The id is saved under "isYingItemId" before result 888 is set and the activity finishes, so
     * the caller that receives 888 can read it back.
     */
    private void goHomeSetList(String id){
        MMKVUtils.put("isYingItemId",id);
        setResult(888);
        finish();
    }
    private void loadData(){
        // A zero delay still defers the refresh to a later turn of the main message loop, after
        // the refresh listener has returned.
        new Handler().postDelayed(this::refreshAdapterData,0);
    }

    private void playSound(SmartViewHolder holder, YingItemModel data) {
        // Called on every bind, so the listener captures the item currently shown in that recycled
        // holder.
        holder.click(R.id.xuilinearlayout, view -> handleItemClick(data, view));
    }

    /**
     * With a uid, asks the server's member/trueVip endpoint. A VIP user, or a free list, gets the
     * item set as the play list; otherwise PayActivity opens. Without a uid, LoginActivity opens
     * instead.
     */
    private void trueGoHome(YingItemModel data){
        MyApp app = (MyApp) getApplicationContext();
        if(app.getUid() != ""){
            OkHttpUtils.post()
                    .addParams("uid", app.getUid())
                    .url(new ServerConfig().getDefaultHost() + "member/trueVip")
                    .build()
                    .execute(new TrueVipCallback() {
                        @Override
                        public void onResponse(IsVip response, int id) {
                            if (response.getVip()){
                                //设置播放列表 回到主页
                                goHomeSetList(data.get_id());
                            }else{
                                if(yingListIsFree){
                                    goHomeSetList(data.get_id());
                                }else{
                                    ActivityUtils.startActivity(PayActivity.class);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        }else{
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    public void getList(){
        MyApp app = (MyApp) getApplicationContext();
        LogUtils.dTag("111111_buff11","11");
        OkHttpUtils.post()
                .addParams("uid", app.getUid())
                .addParams("yingListId", yingListId)
                .addParams("yingListIsFree", yingListIsFree.toString())
                .url(new ServerConfig().getDefaultHost() + "cuimian/getYingItemByListId")
                .build()
                .execute(new YingItemListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.dTag("111111_buff1122",e);
                        XToastUtils.toast("失败");
                    }

                    @Override
                    public void onResponse(List<YingItemModel> response, int id) {
                        LogUtils.dTag("111111_buff2",response.toString());
                        // Each successful response swaps in the new list and builds a new adapter,
                        // rather than updating the old one.
                        list = response;
                        initView();
                    }
                });
    }
    public void initView(){
        // super binds the text and icon first, then playSound attaches the row's click handler.
        recyclerView.setAdapter(mAdapter = new SimpleRecyclerAdapter(list) {
            @Override
            public void onBindViewHolder(final SmartViewHolder holder, final YingItemModel data, int position) {
                super.onBindViewHolder(holder, data, position);
                playSound(holder, data);
            }
        });
        // Registered only here, after mAdapter exists, because loadData calls into mAdapter.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ying_list_activity_layout);
        textView = findViewById(R.id.top_text);
        top_des = findViewById(R.id.top_des);
        radiusImageView = findViewById(R.id.image);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        ImageLoader.get().loadImage(radiusImageView,Uri.parse(getIntent().getStringExtra("yingListImg")));
        yingListIsFree = getIntent().getBooleanExtra("yingListIsFree",false);
        textView.setText(getIntent().getStringExtra("yingListTitle"));
        top_des.setText(getIntent().getStringExtra("yingListDes"));
        yingListId = getIntent().getStringExtra("yingListId");
        recyclerView = findViewById(R.id.recyclerView);
        WidgetUtils.initRecyclerView(recyclerView, 0);
        // Runs last, once yingListId and yingListIsFree hold the intent values it sends.
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
