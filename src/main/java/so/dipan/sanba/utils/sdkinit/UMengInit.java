/*
 * Two-step Umeng analytics setup. preInit runs at every launch. Full init runs at launch only if
 * privacy consent is already stored, and otherwise when the consent flow calls the no-argument
 * init. That overload does not check consent itself.
 */
package so.dipan.sanba.utils.sdkinit;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xutil.XUtil;

import so.dipan.sanba.MyApp;
import so.dipan.sanba.utils.SettingUtils;

/**
 * 友盟统计 SDK 初始化：启动时预初始化，用户同意隐私政策后正式初始化
 */
public final class UMengInit {

    /**
     * 友盟 AppKey（占位，发布时换成真实的值）
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * 渠道
     */
    private static final String CHANNEL = "default";

    private UMengInit() {
    }

    /**
     * 启动时调用：预初始化（不采集数据）；已同意隐私政策时接着正式初始化
     */
    public static void init(Application application) {
        // SDK logging is switched on only in debug builds.
        UMConfigure.setLogEnabled(MyApp.isDebug());
        UMConfigure.preInit(application, APP_KEY, CHANNEL);
        if (SettingUtils.isAgreePrivacy()) {
            init();
        }
    }

    /**
     * 用户同意隐私政策后调用：正式初始化
     */
    public static void init() {
        // Uses XUtil's application context, so XBasicLibInit must have run before this.
        UMConfigure.init(XUtil.getContext(), APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
