// Stand-in for XUtil's ClickUtils (com.xuexiang:xutil is not served here): the double-tap exit listener.
package com.xuexiang.xutil.common;

public final class ClickUtils {

    private ClickUtils() {
    }

    /**
     * Told about a double-tap exit: onRetry after the first tap, onExit on the second one in time.
     */
    public interface OnClick2ExitListener {
        void onRetry();

        void onExit();
    }
}
