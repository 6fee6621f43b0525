/*
 * Shows the user's profile page. It posts the app's stored uid to the server and switches its rows
 * between a logged-in layout and a guest layout. Every row click goes through one onClick that
 * branches on view id. The text that getData writes into the login row later decides whether a
 * click on that row logs out or opens login. Pull-to-refresh, logout and several EventBus events
 * all lead back to getData, so the page is redrawn only from the server's answer. EventBus
 * registration in initViews is paired with unregistration in onDestroy.
 */
package so.dipan.sanba.fragment.profile;

import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClipboardUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.app.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import so.dipan.sanba.MyApp;
import so.dipan.sanba.R;
import so.dipan.sanba.activity.LoginActivity;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.activity.PayActivity;
import so.dipan.sanba.core.BaseFragment;
import so.dipan.sanba.core.webview.AgentWebActivity;
import so.dipan.sanba.databinding.FragmentProfileBinding;
import so.dipan.sanba.model.CheckUi;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.UserData;
import so.dipan.sanba.model.UserDataCallback;
import so.dipan.sanba.model.UserDataNull;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.NotificationSetUtil;
import so.dipan.sanba.utils.XToastUtils;

@Page(anim = CoreAnim.none)
public class ProfileFragment extends BaseFragment<FragmentProfileBinding> implements
        SuperTextView.OnSuperTextViewClickListener {

    /**
     * Built on first use by initNormalPopupIfNeed and reused afterwards, so the text view is
     * created only once per fragment.
     */
    private XUIPopup mNormalPopup;
    /**
     * Assigned in initViews and null before it; checkUiFun depends on it being set.
     */
    MainActivity mainActivity;

    /**
     * 复制客服号码并弹出提示
     */
    private void initNormalPopupIfNeed(SuperTextView v) {

        // The number is copied on every call, even when the popup already exists.
        ClipboardUtils.copyText("13800000000");

        // The popup is 250dp wide, sized to its content, with 20dp padding on each side.
        if (mNormalPopup == null) {
            mNormalPopup = new XUIPopup(getContext());
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dp2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setLineSpacing(DensityUtils.dp2px(4), 1.0f);
            int padding = DensityUtils.dp2px(20);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText("打开微信,直接粘贴添加客服,（手机号）13800000000 已复制");
            mNormalPopup.setContentView(textView);

            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.xui_config_color_content_text));
            textView.setTypeface(XUI.getDefaultTypeface());
        }
        mNormalPopup.setAnimStyle(3);
        mNormalPopup.setPreferredDirection(1);
        mNormalPopup.show(v);
    }


    /**
     * Calling finishRefresh right after getData stops the spinner as soon as the request is sent,
     * not when the response arrives.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        getData();
        refreshLayout.finishRefresh();
    }

    private void delayRefresh(RefreshLayout refreshLayout) {
        // A zero delay still runs refreshData on a later pass of the view's message loop instead
        // of inside the refresh callback.
        refreshLayout.getLayout().postDelayed(() -> refreshData(refreshLayout), 0);
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
        loginOut();
    }



    /**
     * SingleClick filters out repeated clicks that arrive too close together, so one tap cannot
     * open two dialogs or activities.
     */
    @SingleClick
    @Override
    public void onClick(SuperTextView v) {
        int id = v.getId();
        if (id == R.id.leftText) {
            // The right string acts as login state: getData sets it to "退出" when the server
            // reports a set user and to "去登录" otherwise. Any other value does nothing.
            if ("退出".equals(v.getRightString())) {
                //退出
                DialogLoader.getInstance()
                        .showConfirmDialog(getContext(),
                                getString(R.string.lab_logout_confirm),
                                getString(R.string.lab_yes),
                                (dialog, which) -> confirmLogout(dialog, which),
                                getString(R.string.lab_no),
                                (dialog, which) -> dialog.dismiss()
                        );
            } else if ("去登录".equals(v.getRightString())) {
                //登录
                ActivityUtils.startActivity(LoginActivity.class);
            }
        } else if (id == R.id.weixin) {
            initNormalPopupIfNeed(v);
        } else if (id == R.id.uid) {
            // Reads the uid from the row's text, which getData filled in, rather than from the app
            // object.
            String uid = v.getRightString();
            // 字符串的复制
            ClipboardUtils.copyText(uid);
            //这里需要toast
            XToastUtils.toast("uid已经复制");
        } else if (id == R.id.vip) {
            ActivityUtils.startActivity(PayActivity.class);
        } else if (id == R.id.xieyi) {
            AgentWebActivity.goWeb(getContext(), "http://app.example:8080/yinsi_tangying_xieyi.html");
        } else if (id == R.id.yinsi) {
            AgentWebActivity.goWeb(getContext(), "http://app.example:8080/yinsi_tangying_yinsi.html");
        } else if (id == R.id.tongzhi) {
            setTongZhi();
        } else if (id == R.id.zhuxiao) {
            zhuxiao();
        }
    }

    /**
     * Signature matches the RxJavaUtils delay callback; the tick value is ignored.
     */
    private void onDelayedRefresh(Long t) throws Exception {
        getData();
    }

    private void copyUidForCancel(MyApp app, DialogInterface dialog, int which) {

        dialog.dismiss();
        ClipboardUtils.copyText(app.getUid());
        // A second dialog follows once the first is dismissed and the uid is on the clipboard.
        // Account removal itself is left to customer service.
        DialogLoader.getInstance()
                .showConfirmDialog(getContext(),
                        "uid已经复制，请提交给客服13800000000人工注销",
                        "确定",
                        (dialog1, which1) -> dialog1.dismiss(),
                        "",
                        (dialog1, which1) -> dialog.dismiss()
                );

    }

    public void checkUiFun() {
        // Requires initViews to have run, since mainActivity is assigned there.
        mainActivity.sendTongZhi();
    }

    @Override
    protected void initListeners() {
        binding.weixin.setOnSuperTextViewClickListener(this);
        binding.uid.setOnSuperTextViewClickListener(this);
        binding.xieyi.setOnSuperTextViewClickListener(this);
        binding.yinsi.setOnSuperTextViewClickListener(this);
        binding.menuSettings.setOnSuperTextViewClickListener(this);
        binding.leftText.setOnSuperTextViewClickListener(this);
        binding.vip.setOnSuperTextViewClickListener(this);
        binding.tongzhi.setOnSuperTextViewClickListener(this);
        binding.zhuxiao.setOnSuperTextViewClickListener(this);
    }

    public void getData() {
        // The uid sent here comes from MyApp, so the result depends on whatever the app object
        // currently holds, for example after loginOut has removed the stored keys.
        MyApp applicationContext = (MyApp) getActivity().getApplicationContext();
        OkHttpUtils.post()
                .addParams("uid", applicationContext.getUid())
                .url(new ServerConfig().getDefaultHost() + "member/getUserData")
                .build()
                .execute(new UserDataCallback() {
                    @Override
                    public void onResponse(UserData response, int id) {


                        // When the server reports a set user, the uid row, the cancel-account row,
                        // the avatar, the name and the plus text are shown. Otherwise each is
                        // cleared or hidden and the guest defaults are applied.
                        if (response.getIsSet()) {
                            binding.uid.setVisibility(View.VISIBLE);
                            binding.uid.setRightString(response.getUid());
                            binding.zhuxiao.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(
                                    binding.rivHeadPic,
                                    response.getWeiXinHeaderImg()
                            );
                            SuperTextView view = binding.leftText;
                            view.setLeftString(response.getName());
                            // This string is the one onClick compares against to offer logout.
                            view.setRightString("退出");

                            binding.vip.setRightString(response.getPlusStr());


                        } else {
                            binding.uid.setVisibility(View.GONE);
                            binding.uid.setRightString("");
                            binding.zhuxiao.setVisibility(View.GONE);
                            ImageLoader.get().loadImage(
                                    binding.rivHeadPic,
                                    R.drawable.ic_default_head
                            );

                            SuperTextView view = binding.leftText;
                            view.setLeftString("游客");
                            view.setRightString("去登录");

                            binding.vip.setRightString("");
                        }
                    }

                    // On a failed request no view is touched, so the page keeps whatever state it
                    // showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    @Override
    protected void initViews() {
        // Registered before any data is loaded, so events posted during the first request still
        // reach this fragment.
        EventBus.getDefault().register(this);


        // The settings row shows the installed app's version name.
        binding.menuSettings.setRightString(AppUtils.getAppVersionName());

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> delayRefresh(refreshLayout));
        // Cast fails with ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mainActivity = (MainActivity) getActivity();

        MyApp applicationContext1 = (MyApp) getActivity().getApplicationContext();
        String uid = applicationContext1.getUid();
        if (uid != "") {
            binding.zhuxiao.setVisibility(View.VISIBLE);
        }

        // The initial load; later reloads come from refresh, logout and events.
        getData();
    }

    public void loginOut() {
        // Both stored keys are removed before the refetch, so the following getData runs after
        // local login data is gone.
        MMKVUtils.remove("uid");
        MMKVUtils.remove("isYingItemId");


        UserDataNull udn = new UserDataNull();


        // Lets other EventBus subscribers react to the logout.
        EventBus.getDefault().post(udn);

        binding.zhuxiao.setVisibility(View.GONE);
        getData();
    }

    @NonNull
    @Override
    protected FragmentProfileBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentProfileBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * Unregisters to balance the register call in initViews; without it EventBus would keep
     * delivering events to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(String mark) {
        // Any String posted on EventBus triggers a reload after a delay of 4, in the unit
        // RxJavaUtils.delay uses; the string's content is not read.
        RxJavaUtils.delay(4L, t -> onDelayedRefresh(t));
    }

    /**
     * EventBus picks this overload when the posted event is a UserData. The default thread mode
     * runs it on the posting thread.
     */
    @Subscribe
    public void onEventPostThread(UserData userData) {
        getData();
    }

    /**
     * Posting a CheckUi forwards to MainActivity through checkUiFun.
     */
    @Subscribe
    public void onEventPostThread(CheckUi checkUi) {
        checkUiFun();

    }

    public void setTongZhi() {
        // Below KitKat nothing happens and no notification settings are opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationSetUtil.OpenNotificationSetting(getContext(), new NotificationSetUtil.OnNextLitener() {
                @Override
                public void onNext() {
                    // Runs once the notification-setting helper reports that it is done, then
                    // notifies MainActivity and shows a confirmation toast.
                    checkUiFun();
                    Toast.makeText(getContext(), "已开启通知栏播放控制", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    public void zhuxiao() {
        // The app object is captured here so the confirm callback can read the uid when it copies
        // it.
        MyApp applicationContext = (MyApp) getActivity().getApplicationContext();

        DialogLoader.getInstance()
                .showConfirmDialog(getContext(),
                        "确定注销账号吗？(所有数据不可恢复)",
                        "确定",
                        (dialog, which) -> copyUidForCancel(applicationContext, dialog, which),
                        "取消",
                        (dialog, which) -> dialog.dismiss()
                );

    }

}
