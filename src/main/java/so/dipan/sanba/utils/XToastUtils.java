/*
 * Shows a short toast through XUI's stored context, so callers pass no Context, but XUI.init must
 * already have run.
 */
package so.dipan.sanba.utils;

import android.widget.Toast;

import com.xuexiang.xui.XUI;

/**
 * 消息提示工具类
 */
public final class XToastUtils {

    private XToastUtils() {
    }

    /**
     * 用应用的 Context 弹出一条短提示
     */
    public static void toast(String message) {
        Toast.makeText(XUI.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
