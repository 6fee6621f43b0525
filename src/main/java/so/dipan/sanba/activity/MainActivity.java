/*
 * Runs the app's main screen: it loads a list of video items from the server, shows them in a
 * vertical ViewPager2, and plays the selected page's video alongside a separate sound track.
 * Startup goes from onCreate to initViews, which starts the VIP check and getList and builds the
 * tab bar. Each getList response flows through resolveData into playVideo, which builds a fresh
 * adapter and then plays page 0 through playPosition. The fields dataList, thisposition, isVip and
 * viewPagerAdapter carry state between these steps. The overlay controls, ad view and full-screen
 * mode are switched together by the hide/show methods, and a button downloads the current item's
 * two files for VideoWallpaper.
 */
package so.dipan.sanba.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.thearyong.plv.ProgressLayerView;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.app.ProcessUtils;
import com.xuexiang.xutil.app.ServiceUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import so.dipan.sanba.MyApp;
import so.dipan.sanba.R;
import so.dipan.sanba.adapter.ViewPagerAdapter;
import so.dipan.sanba.adapter.entity.YingListInfo;
import so.dipan.sanba.core.BaseActivity;
import so.dipan.sanba.databinding.ActivityMainBinding;
import so.dipan.sanba.fragment.news.TabSegmentFixModeFragment;
import so.dipan.sanba.fragment.news.YingFragment;
import so.dipan.sanba.fragment.profile.ProfileFragment;
import so.dipan.sanba.fragment.trending.TrendingFragment;
import so.dipan.sanba.holder.RecyclerItemNormalHolder;
import so.dipan.sanba.model.AllTime;
import so.dipan.sanba.model.CodeCallback;
import so.dipan.sanba.model.ServerConfig;
import so.dipan.sanba.model.IndexCallback;
import so.dipan.sanba.model.IsVip;
import so.dipan.sanba.model.StopEvent;
import so.dipan.sanba.model.ThisTime;
import so.dipan.sanba.model.TrueVipCallback;
import so.dipan.sanba.model.UserData;
import so.dipan.sanba.model.UserDataNull;
import so.dipan.sanba.model.VideoLIstModel;
import so.dipan.sanba.model.VideoModel;
import so.dipan.sanba.model.YingListCallback;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.XToastUtils;
import so.dipan.sanba.utils.myserver.Myserver;
import so.dipan.sanba.wallpapervideo.VideoWallpaper;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener, ClickUtils.OnClick2ExitListener {
    private static final String TAG = "ListMultiNormalAdapter";
    TabLayout mTabLayout;
    /**
     * Starts false, is set from the trueVip response and is reset by a UserDataNull event. It
     * decides whether the ad view fades in or out and which video URL the set button downloads.
     */
    private Boolean isVip = false;
    /**
     * Holds the _id of the item on the page being played, not a page index. playPosition sets it,
     * and getVideoModelById and cutItem read it. It stays null until the first playPosition call.
     */
    private String thisposition;
    /**
     * Set by the cut button so that the next onResume reloads the list once, for example on
     * returning from LoginActivity.
     */
    private Boolean isgoDel = false;
    /**
     * Both alarm fields are filled in onCreate.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    /**
     * The one page callback on the pager; playVideo swaps it for a new one on each reload.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * resolveData replaces the whole list on each server response, and playVideo hands the current
     * list to a new adapter.
     */
    List<VideoModel> dataList = new ArrayList<VideoModel>();
    /**
     * Stays null until the first playVideo call; every later reload replaces it with a new
     * adapter.
     */
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }


    /**
     * 初始化View
     */

    private void initViews() {
        WidgetUtils.clearActivityBackground(this);
        ImageView imageView1 = findViewById(R.id.more);
        // The drawable of R.id.more must be an AnimationDrawable, or this cast throws
        // ClassCastException. Starting it runs its frame animation for as long as the view is
        // shown.
        AnimationDrawable animationDrawable1 = (AnimationDrawable) imageView1.getDrawable();
        animationDrawable1.start();


        binding.more.setOnClickListener(this);

        binding.pvout.setOnClickListener(this);

        binding.cut.setOnClickListener(this);
        binding.quAd.setOnClickListener(this);
        binding.adContent.setOnClickListener(this);
        binding.setbizhibtn.setOnClickListener(this);
        binding.quxiaosetbizhibtn.setOnClickListener(this);
        binding.testSeekbarRadiusOut.setOnClickListener(this);
        // Progress maps one-to-one to the STREAM_MUSIC volume index, because setVol sets this
        // bar's max to that stream's maximum. FLAG_PLAY_SOUND makes the system play a feedback
        // tone on each change.
        binding.testSeekbarRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The playback-position bar seeks only when the user releases it, so a drag sends one seek
        // rather than one per step. Its max and progress are set by the AllTime and ThisTime event
        // handlers.
        binding.testSeekbarRadius2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());


            }
        });
        // setVol has to run before the user can touch the volume bar. trueVip and getList start
        // asynchronous requests. initTab must run here because onClick, goHome and the hide/show
        // methods use mTabLayout.
        setVol();
        trueVip();
        this.getList();
        initTab();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        // Opens the system prompt for exempting this package from battery optimization. Any
        // exception, such as a missing settings activity, is only printed, so the caller gets no
        // signal that it failed.
        LogUtils.dTag("youhua", 1);
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setFullScreen() {
        // Sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS so content draws under the system bars.
        // hidePlay calls it once the controls fade away.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    private void exitFullScreen() {
        // Reverses setFullScreen. It keeps SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so the layout stays
        // behind the status bar while the bar is visible again.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    @Override
    protected ActivityMainBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    /**
     * 初始化数据
     */
    private void initData() {
    }

    /**
     * 内部点击监听处理，这里最好先做防重复性点击
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs; a view id matches at most one of them.
        final int id = v.getId();
        if (R.id.more == id) {

            // Changes the page and then selects tab 1. If tab 1 was not already selected, the tab
            // listener runs too, which changes the page again, hides the controls and fades out
            // the ad.
            changePage(TabSegmentFixModeFragment.class);
            mTabLayout.getTabAt(1).select();
        }
        if (R.id.cut == id) {

            MyApp app = (MyApp) getApplicationContext();
            // A uid other than "" counts as logged in and removes the current item; otherwise the
            // login screen opens. In both cases isgoDel is set, so onResume reloads the list.
            if (app.getUid() != "") {
                this.cutItem();
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
            isgoDel = true;
        }
        if (R.id.qu_ad == id) {

            // Before leaving the screen this pauses the video and, if it is playing, the separate
            // sound player, then shows the controls again.
            if (GSYVideoManager.instance().isPlaying()) {
                GSYVideoManager.onPause();
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    this.onClickPause();
                }
                showPlay();
            }
            ActivityUtils.startActivity(PayActivity.class);
        }
        if (R.id.ad_content == id) {
            if (GSYVideoManager.instance().isPlaying()) {
                GSYVideoManager.onPause();
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    this.onClickPause();
                }
                showPlay();
            }
            final MainActivity context = this;
            // Opens YingListActivity with the fields of the first entry returned and request code
            // 888. Request errors are ignored, so a failed request does nothing.
            OkHttpUtils
                    .post()
                    .url(new ServerConfig().getDefaultHost() + "cuimian/getYingAdData")
                    .build()
                    .execute(new YingListCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(List<YingListInfo> response, int id) {
                            // An empty list or a null first entry opens nothing.
                            if (response != null && !response.isEmpty() && response.get(0) != null) {
                                Bundle mbundle = new Bundle();
                                mbundle.putString("yingListId", response.get(0).get_id());
                                mbundle.putString("yingListTitle", response.get(0).getTitle());
                                mbundle.putString("yingListDes", response.get(0).getDes());
                                mbundle.putString("yingListImg", response.get(0).getImg());
                                mbundle.putBoolean("yingListIsFree", response.get(0).getIsfree());
                                Intent intent = new Intent(context, YingListActivity.class);
                                intent.putExtras(mbundle);
                                startActivityForResult(intent, 888);

                            }
                        }
                    });
        }

        if (R.id.setbizhibtn == id) {
            LogUtils.dTag("aa", "aaa");
            //判断是否有权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestWrite();

            } else {
                VideoModel isVideoModel = getVideoModelById();
                if (isVideoModel != null) {
                    // VIP users download getVideoUrl and others download getVideoWallTelUrl, with
                    // the same sound URL in both cases. When no current item is found
                    // (thisposition is null or has no match), nothing happens.
                    if (isVip) {
                        goBiZhi(isVideoModel.getVideoUrl(), isVideoModel.getSoundUrl());
                    } else {
                        goBiZhi(isVideoModel.getVideoWallTelUrl(), isVideoModel.getSoundUrl());
                    }

                }
            }
        }

        if (R.id.quxiaosetbizhibtn == id) {
            // Hides the progress overlay and this cancel button, which the download error handlers
            // in goBiZhi fade in.
            ViewUtils.fadeOut(binding.pvout, 0, null, false);
            ViewUtils.fadeOut(binding.quxiaosetbizhibtn, 0, null, false);

        }

    }

    private void requestWrite() {
        // The grant callback downloads the current item's getVideoUrl whatever isVip holds. Denial
        // only shows a long toast.
        PermissionListener permissionListener = new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                VideoModel isVideoModel = getVideoModelById();
                if (isVideoModel != null) {
                    goBiZhi(isVideoModel.getVideoUrl(), isVideoModel.getSoundUrl());
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(MainActivity.this, "用户拒绝了写存储权限", Toast.LENGTH_LONG).show();

            }
        };
        PermissionsUtil.requestPermission(getApplication(), permissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public String checkPhoneFirm() {
        //判断手机厂商
        String phoneBrand = android.os.Build.BRAND;
        // Lower-cases Build.BRAND and maps known brands to tag strings, with "huawei" and "honor"
        // both giving "isHuawei". For example, BRAND "Xiaomi" becomes "xiaomi" and returns
        // "isXiaomi". Any unlisted brand returns "". toLowerCase uses the default locale.
        String firmStr = phoneBrand.toLowerCase();
        if (firmStr.equals("huawei") || firmStr.equals("honor")) {// 如果为华为则为华为系列
            return "isHuawei";
        } else if (firmStr.equals("xiaomi") && phoneBrand != null) {
            return "isXiaomi";
        } else if (firmStr.equals("oppo") && phoneBrand != null) {
            return "isOppo";
        } else if (firmStr.equals("vivo") && phoneBrand != null) {
            return "isVivo";
        } else if (firmStr.equals("meizu") && phoneBrand != null) {
            return "isMeizu";
        } else if (firmStr.equals("samsung") && phoneBrand != null) {
            return "isSamsung";
        } else if (firmStr.equals("letv") && phoneBrand != null) {
            return "isLetv";
        } else if (firmStr.equals("smartisan") && phoneBrand != null) {
            return "isSmartisan";
        } else {
            return "";
        }
    }


    private void initTab() {
        mTabLayout = findViewById(R.id.tabs);
        // Adds four icon-only tabs. Their order must match the indices 0 to 3 in the listener
        // below and the tab numbers selected by onClick and goHome.
        WidgetUtils.addTabWithoutRipple(mTabLayout, "", R.drawable.selector_icon_tabbar_component);
        WidgetUtils.addTabWithoutRipple(mTabLayout, "", R.drawable.selector_icon_tabbar_util2);
        WidgetUtils.addTabWithoutRipple(mTabLayout, "", R.drawable.selector_icon_tabbar_util);
        WidgetUtils.addTabWithoutRipple(mTabLayout, "", R.drawable.selector_icon_tabbar_expand);
        // The listener is added after the tabs, so the first page is shown by this direct call
        // rather than by the listener.
        changePage(TrendingFragment.class);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    // Tab 0 goes back to the video feed: it shows the controls and the position
                    // bar, posts a StopEvent to subscribers, and reloads the list, which rebuilds
                    // the pager and plays page 0.
                    case 0:
                        showPlayNoAm();
                        changePage(TrendingFragment.class);
                        ViewUtils.fadeIn(binding.testSeekbarRadiusOut2, 0, null, false);
                        EventBus.getDefault().post(new StopEvent());
                        getList();
                        break;
                    case 1:
                        // Tabs 1 to 3 hide the feed controls. hidePlayNoAm(true) also fades the ad
                        // out for non-VIP users.
                        changePage(TabSegmentFixModeFragment.class);
                        ViewUtils.fadeOut(binding.testSeekbarRadiusOut2, 0, null, false);
                        hidePlayNoAm(true);
                        break;
                    case 2:
                        changePage(YingFragment.class);
                        ViewUtils.fadeOut(binding.testSeekbarRadiusOut2, 0, null, false);
                        hidePlayNoAm(true);
                        break;
                    case 3:
                        changePage(ProfileFragment.class);
                        hidePlayNoAm(true);
                        ViewUtils.fadeOut(binding.testSeekbarRadiusOut2, 0, null, false);
                        EventBus.getDefault().post(new StopEvent());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab only shows or hides the controls again; it does not reload the
                // list or change the page.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        showPlayNoAm();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        hidePlayNoAm(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The reload happens at most once per cut click, because the flag is cleared right away.
        if (isgoDel) {
            this.getList();
            isgoDel = false;
        }
    }

    public void hidePlay() {
        // Fades out the controls over one second, the title over three seconds and the volume bar
        // over ten. For non-VIP users the ad fades in over thirty seconds. Then the window goes
        // full screen. Only the title and volume-bar fades pass true as the last argument.
        ViewUtils.fadeOut(binding.playSound, 1000, null, false);
        ViewUtils.fadeOut(binding.setbizhibtn, 1000, null, false);
        ViewUtils.fadeOut(binding.more, 1000, null, false);
        ViewUtils.fadeOut(binding.cut, 1000, null, false);
        ViewUtils.fadeOut(mTabLayout, 1000, null, false);
        ViewUtils.fadeOut(binding.playSoundTitle, 3*1000, null, true);
        ViewUtils.fadeOut(binding.playSoundContentTitle, 1000, null, false);
        ViewUtils.fadeOut(binding.playSoundContent, 1000, null, false);
        ViewUtils.fadeOut(binding.testSeekbarRadiusOut, 10*1000, null, true);
        if (!isVip) ViewUtils.fadeIn(binding.ad, 30*1000, null, true);
        setFullScreen();
    }

    public void hidePlayNoAm(Boolean showAd) {
        // Unlike hidePlay, this fades out with no delay on the volume bar and leaves the title and
        // tab bar alone. Passing showAd as true fades the ad out and passing false fades it in;
        // every tab branch passes true. It ends by leaving full screen.
        ViewUtils.fadeOut(binding.playSound, 1000, null, false);
        ViewUtils.fadeOut(binding.setbizhibtn, 1000, null, false);
        ViewUtils.fadeOut(binding.more, 1000, null, false);
        ViewUtils.fadeOut(binding.cut, 1000, null, false);
        ViewUtils.fadeOut(binding.playSoundContentTitle, 1000, null, false);
        ViewUtils.fadeOut(binding.playSoundContent, 1000, null, false);
        ViewUtils.fadeOut(binding.testSeekbarRadiusOut, 0, null, true);
        if (!isVip) {
            if (showAd) {
                ViewUtils.fadeOut(binding.ad, 0, null, false);
            } else {
                ViewUtils.fadeIn(binding.ad, 0, null, false);
            }

        }

        exitFullScreen();

    }

    public void goHome() {
        // Selecting tab 0 fires the tab listener if another tab was selected, which reloads the
        // list once more.
        changePage(TrendingFragment.class);
        mTabLayout.getTabAt(0).select();
    }

    public void showPlay() {
        // Restores the controls, including the tab bar (which showPlayNoAm does not touch), hides
        // the ad for non-VIP users and leaves full screen. It is used whenever playback pauses.
        ViewUtils.fadeIn(binding.playSound, 1000, null, false);
        ViewUtils.fadeIn(binding.setbizhibtn, 1000, null, false);
        ViewUtils.fadeIn(binding.more, 1000, null, false);
        ViewUtils.fadeIn(binding.cut, 1000, null, false);
        ViewUtils.fadeIn(mTabLayout, 1000, null, false);
        ViewUtils.fadeIn(binding.playSoundContentTitle, 1000, null, false);
        ViewUtils.fadeIn(binding.playSoundContent, 1000, null, false);
        if (!isVip) ViewUtils.fadeOut(binding.ad, 0, null, true);
        exitFullScreen();

    }

    public void showPlayNoAm() {
        ViewUtils.fadeIn(binding.playSound, 1000, null, false);
        ViewUtils.fadeIn(binding.setbizhibtn, 1000, null, false);
        ViewUtils.fadeIn(binding.more, 1000, null, false);
        ViewUtils.fadeIn(binding.cut, 1000, null, false);
        ViewUtils.fadeIn(binding.playSoundContentTitle, 1000, null, false);
        ViewUtils.fadeIn(binding.playSoundContent, 1000, null, false);
        if (!isVip) ViewUtils.fadeOut(binding.ad, 0, null, false);
        exitFullScreen();

    }

    public void goBiZhi(String url, String url2) {
        LogUtils.dTag("soundUrl", url);
        LogUtils.dTag("soundUrl2", url2);
        // Downloads the video and then the sound file, one after the other. The shared progress
        // view shows the first download as 0 to 50 and the second as 50 to 100. Both local paths
        // then go to VideoWallpaper.setToWallPaper. On either error the overlay stays and the
        // cancel button appears.
        ViewUtils.fadeIn(binding.pvout, 0, null, false);


        final ProgressLayerView progressLayerView = binding.pv;

        // Both files go into the root of external storage, which is why onClick checks
        // WRITE_EXTERNAL_STORAGE first.
        final String dirName = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file name is TimeUtils.getNowMills() with a fixed suffix. The sound file gets "_sound.mp4" so
        // the two downloads get different names.
        final String uuid = TimeUtils.getNowMills() + "_video.mp4";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(dirName, uuid) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.dTag("onerror", "onError :" + e.getMessage());
                        ViewUtils.fadeIn(binding.quxiaosetbizhibtn, 0, null, false);
                    }

                    @Override
                    public void onResponse(final File response, int id) {

                        LogUtils.dTag("onResponse :", response.getAbsolutePath());

                        // The sound download starts only after the video file has arrived.
                        final String uuid2 = TimeUtils.getNowMills() + "_sound.mp4";
                        OkHttpUtils.get()
                                .url(url2)
                                .build()
                                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), uuid2) {

                                    @Override
                                    public void inProgress(float progress, long total, int id) {

                                        // Second half of the bar: progress 0.4 gives 40, then 40 /
                                        // 2 + 50 = 70.
                                        Double percent = NumberUtils.float2Double(progress) * 100;
                                        progressLayerView.setDirect(ProgressLayerView.DIRECT.UP).setProgress(percent.intValue() / 2 + 50);
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        LogUtils.dTag("onerror", "onError :" + e.getMessage());
                                        ViewUtils.fadeIn(binding.quxiaosetbizhibtn, 0, null, false);
                                    }

                                    @Override
                                    public void onResponse(final File file, int id) {
                                        LogUtils.dTag("onResponse :", file.getAbsolutePath());
                                        // The overlay is hidden before both paths are handed on.
                                        // response is the video file and file is the sound file.
                                        ViewUtils.fadeOut(binding.pvout, 0, null, false);

                                        new VideoWallpaper().setToWallPaper(XPageActivity.getTopActivity(), XUI.getContext(), response.getAbsolutePath(), file.getAbsolutePath());


                                    }
                                });
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // First half of the bar: progress 0.4 gives 40 / 2 = 20.
                        Double percent = NumberUtils.float2Double(progress) * 100;
                        progressLayerView.setDirect(ProgressLayerView.DIRECT.UP).setProgress(percent.intValue() / 2);
                    }
                });
    }


    public VideoModel getVideoModelById() {
        // Scans dataList in full with no early exit, so the last matching element wins. It returns
        // null when thisposition is null or nothing matches.
        VideoModel isVideoModel = null;
        if (thisposition != null) {
            for (int i = 0; i < dataList.size(); i++) {
                VideoModel videoModel = dataList.get(i);
                if (videoModel.get_id() == thisposition) {
                    isVideoModel = videoModel;
                }
            }
        }
        return isVideoModel;
    }


    @Override
    public void onBackPressed() {
        // If a player is in full-window mode, this leaves that mode and consumes the back press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result code 888 reloads the list and returns to the feed tab. Request code 222 sends the
        // task to the background.
        if (resultCode == 888) {
            this.getList();
            goHome();


        }
        if (requestCode == 222) {

            moveTaskToBack(true);
        }
    }


    public void cutItem() {
        MyApp app = (MyApp) getApplicationContext();
        // Sends nothing when no item has been played yet. The server gets the current item id and
        // the uid.
        if (thisposition != null) {

            OkHttpUtils
                    .post()
                    .url(new ServerConfig().getDefaultHost() + "cuimian/cutItem")
                    .addParams("thisposition", thisposition)
                    .addParams("uid", app.getUid())
                    .build()
                    .execute(new CodeCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            XToastUtils.toast("移除失败");
                        }

                        @Override
                        public void onResponse(Map response, int id) {
                            // A code of "F" shows the server's message. The list is reloaded after
                            // any response, so the pager shows the server's new state either way.
                            if (((String) response.get("code")).equals("F")) {
                                String msg = (String) response.get("msg");
                                XToastUtils.toast(msg);
                            }
                            getList();
                        }
                    });


        }
    }

    public void getList() {
        MyApp app = (MyApp) getApplicationContext();
        // With a stored "isYingItemId" value other than "", this uses the by-item endpoint, sends
        // that id and swaps the cut icon. Otherwise it uses getIndex with an empty yingItemId.
        String url = "cuimian/getIndex";
        String yingItemId = "";
        if (viewPagerAdapter != null) {
            // Refreshes the existing adapter before the request; dataList itself is replaced only
            // when the response arrives.
            viewPagerAdapter.notifyDataSetChanged();
        }
        if (MMKVUtils.getString("isYingItemId", "") != "") {
            url = "cuimian/getIndexByYingItemId";
            binding.cut.setImageDrawable(getResources().getDrawable(R.drawable.touming));
            yingItemId = MMKVUtils.getString("isYingItemId", "");

        } else {
            binding.cut.setImageDrawable(getResources().getDrawable(R.drawable.cut));
        }

        OkHttpUtils
                .post()
                .url(new ServerConfig().getDefaultHost() + url)
                .addParams("uid", app.getUid())
                .addParams("yingItemId", yingItemId)
                .build()
                .execute(new IndexCallback() {
                    private void reloadList(DialogInterface dialog, int which) {
                        // Called from the error dialog's confirm button. Each new failure shows
                        // another dialog, so the user can retry as often as they like.
                        MainActivity.this.getList();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.dTag("111111_call", call.toString());
                        DialogLoader.getInstance().showConfirmDialog(
                                MainActivity.this,
                                getString(R.string.net_info),
                                getString(R.string.lab_yes),
                                (dialog, which) -> reloadList(dialog, which),
                                getString(R.string.lab_no),
                                (dialog, which) -> dialog.dismiss());
                    }

                    @Override
                    public void onResponse(JsonElement response, int id) {
                        if (response != null) {
                            // The order matters: resolveData must replace dataList before
                            // playVideo builds the adapter from it.
                            resolveData(response);
                            playVideo();

                        } else {
                            LogUtils.dTag("111111_err2", "e");
                        }
                    }
                });
    }


    private void resolveData(JsonElement response) {
        VideoLIstModel videoLIstModel = new VideoLIstModel();
        // The whole list is replaced rather than merged, so items from earlier loads are dropped.
        dataList = videoLIstModel.getVideoList(response);
        if (viewPagerAdapter!=null){
            viewPagerAdapter.notifyDataSetChanged();
        }
    }


    private void playVideo() {
        GSYVideoType.setShowType(-4);
        // A new adapter is built on every reload. The page callback is swapped so that only one is
        // ever registered; on the first call the old one is still null.
        viewPagerAdapter = new ViewPagerAdapter(this, dataList);
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager2.setAdapter(viewPagerAdapter);
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        binding.viewPager2.registerOnPageChangeCallback(
                pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Starts the newly selected page only when a player already has a play
                        // position, its tag equals "RecyclerView2List", and the page differs from
                        // that position.
                        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                            // 切换到另一页时播放该页
                            if (GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List")) {
                                if (position != GSYVideoManager.instance().getPlayPosition()) {
                                    playPosition(position);
                                }
                            }
                        }
                    }
                }
        );
        // Posting delays playPosition(0) until after the pager has laid out, so the view holder
        // for page 0 can be found.
        binding.viewPager2.post(new Runnable() {
            @Override
            public void run() {
                playPosition(0);
            }
        });
    }

    private void playPosition(int position) {

        // An empty list only logs; the titles keep their old text and nothing plays.
        if (!dataList.isEmpty()) {
            LogUtils.dTag("111111_thisposition", dataList.get(0).get_id());
            // position must be below dataList.size(). Storing the id lets getVideoModelById and
            // cutItem find the item later.
            thisposition = dataList.get(position).get_id();
            // The stored id is only updated when one is already present, so the by-item mode
            // remembers the last page played.
            if (MMKVUtils.getString("isYingItemId", "") != "") {
                MMKVUtils.put("isYingItemId", thisposition);
            }
            String soundUrl = dataList.get(position).getSoundUrl();
            String title = dataList.get(position).getTitle();
            String des = dataList.get(position).getDes();
            binding.playSoundTitle.setText(title);
            binding.playSoundContentTitle.setText(title);
            binding.playSoundContent.setText(des);

            // Relies on the first child of ViewPager2 being its internal RecyclerView. If the page
            // is not yet bound, holder is null and nothing plays, although the texts are already
            // updated.
            RecyclerView recyclerView = (RecyclerView) binding.viewPager2.getChildAt(0);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                // The cast assumes the adapter creates RecyclerItemNormalHolder views. The video
                // and the separate sound (through onClickResumeM) start together, then the
                // controls fade away.
                RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) holder;
                //播放
                recyclerItemNormalHolder.getPlayer().startPlayLogic();
                onClickResumeM(soundUrl);
                hidePlay();

                recyclerItemNormalHolder.getPlayer().setVideoAllCallBack(new GSYSampleCallBack() {
                    private void reloadList(DialogInterface dialog, int which) {
                        MainActivity.this.getList();
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                        // A tap on the video toggles playback: if it is playing, the video and
                        // sound pause and the controls return; if not, both resume and the
                        // controls hide again.
                        if (GSYVideoManager.instance().isPlaying()) {
                            GSYVideoManager.onPause();
                            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                                MainActivity.this.onClickPause();
                            }
                            showPlay();
                        } else {
                            GSYVideoManager.onResume();
                            onClickResumeN();
                            hidePlay();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // A playback error offers the same reload dialog as a failed list request.
                        DialogLoader.getInstance().showConfirmDialog(
                                MainActivity.this,
                                getString(R.string.net_info),
                                getString(R.string.lab_yes),
                                (dialog, which) -> reloadList(dialog, which),
                                getString(R.string.lab_no),
                                (dialog, which) -> dialog.dismiss());
                    }
                });

            }
        } else {
            LogUtils.dTag("111111_s", "数据错误");
        }
    }


    @Override
    public void onRetry() {
        // Called back by ClickUtils on the first press of its double-press exit.
        XToastUtils.toast("再按一次退出程序");
    }

    @Override
    public void onExit() {
        // Stops the running services, kills this package's background processes and sends the task
        // to the back rather than finishing the activity.
        ServiceUtils.stopAllRunningService(XUI.getContext());
        ProcessUtils.killBackgroundProcesses(XUtil.getContext().getPackageName());
        moveTaskToBack(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key only sends the task to the background, and returning true skips the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void setVol() {
        // For example, a maximum of 15 and a current volume of 7 give a bar that runs from 0 to 15
        // and starts at 7.
        Integer max = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC);
        Integer now = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC);
        binding.testSeekbarRadius.setMax(max);
        binding.testSeekbarRadius.setProgress(now);
    }

    @Subscribe
    public void onEventPostThread(UserData msg) {
        // A user-data event checks the VIP state again on the server.
        trueVip();
    }

    @Subscribe
    public void onEventPostThread(UserDataNull msg) {
        // The VIP flag is cleared at once, with no request.
        isVip = false;
    }


    private void trueVip() {
        MyApp app = (MyApp) getApplicationContext();
        // Runs only with a uid other than "". On error isVip keeps its previous value.
        if (app.getUid() != "") {
            OkHttpUtils
                    .post()
                    .addParams("uid", app.getUid())
                    .url(new ServerConfig().getDefaultHost() + "member/trueVip")
                    .build()
                    .execute(new TrueVipCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(IsVip response, int id) {
                            // The ad is hidden before the flag is read, whatever the response
                            // says; later hide and show calls decide again using isVip.
                            ViewUtils.fadeOut(binding.ad, 0, null, false);
                            isVip = response.getVip();
                        }
                    });
        }
    }

    @Subscribe
    public void onEventPostThread(AllTime allTime) {
        // The value goes through its string form, so it must print as an int. For example, 95000
        // sets a max of 95000, while a value beyond the int range or one with a decimal point
        // throws NumberFormatException.
        Integer alltime = Integer.parseInt(String.valueOf(allTime.getAllTime()));
        binding.testSeekbarRadius2.setMax(alltime);
        binding.testSeekbarRadius2.setProgress(0);
    }

    @Subscribe
    public void onEventPostThread(ThisTime thisTime) {
        // The same parse rule applies here. SeekBar clamps the progress to the range from 0 to the
        // max set by the AllTime event.
        Integer thistime = Integer.parseInt(String.valueOf(thisTime.getThisTime()));
        binding.testSeekbarRadius2.setProgress(thistime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player in GSYVideoManager when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one.
        this.setIntent(intent);
        this.getNewIntent();

    }

    private void getNewIntent() {
        this.getIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Starts Myserver each time the activity leaves the foreground. On Android O and later it
        // uses startForegroundService, under which the service must call startForeground within
        // the system's time limit.
        Intent serviceIntent = new Intent(this, Myserver.class);
        serviceIntent.putExtra("Foreground", "This is a foreground service.");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
    }


    public void sendTongZhi() {
        LogUtils.dTag("1=======================", 1);
        // Starts Myserver the same way onPause does, but builds the intent from XUI's context.
        // onCreate calls it.
        Intent serviceIntent = new Intent(XUI.getContext(), Myserver.class);
        serviceIntent.putExtra("Foreground", "This is a foreground service.");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
    }


    //判断是否处于忽略电池优化的模式
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isIgnoringBatteryOptimizations() {
        // Returns false when the PowerManager service is not available.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews runs after super.onCreate and before the window flags are set below.
        initViews();
        initData();

        //设置沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the layout extends under a transparent status bar; on KitKat
            // the status bar is only made translucent.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, MyReceiver.class);
        // The PendingIntent uses request code 0 and the same intent on every onCreate, so each
        // call gets the same one and the set below replaces any earlier alarm for it.
        alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // A one-shot alarm that fires 6000 ms after now on the elapsed-time clock and wakes the
        // device to broadcast to MyReceiver.
        alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 6000,
                alarmIntent);

        sendTongZhi();
        this.getNewIntent();


    }




}
