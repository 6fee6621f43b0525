/*
 * Initialises the base libraries at startup. MMKVUtils, SettingUtils, XToastUtils and UMengInit's
 * full init all depend on these calls having been made.
 */
package so.dipan.sanba.utils.sdkinit;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

/**
 * 基础库初始化
 */
public final class XBasicLibInit {

    private XBasicLibInit() {
    }

    /**
     * 初始化基础库：XUtil、XUI 和 MMKV（XPage 不需要初始化）；
     * utilcode 的自动初始化（其清单中的 provider）没有并入这里的清单，所以在此初始化
     */
    public static void init(Application application) {
        Utils.init(application);
        XUtil.init(application);
        XUI.init(application);
        // Must run before any MMKVUtils or SettingUtils call, because those use MMKV's default
        // instance.
        MMKV.initialize(application);
    }
}
