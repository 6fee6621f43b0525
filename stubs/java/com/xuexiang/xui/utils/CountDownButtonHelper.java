// Stand-in for XUI's CountDownButtonHelper (com.xuexiang:xui is not served here): a button's count-down.
package com.xuexiang.xui.utils;

/**
 * Count-down on a button. The app declares one but never starts it; it only cancels it when its
 * page goes away.
 */
public class CountDownButtonHelper {

    /**
     * Cancels the count-down. Nothing here starts one, so there is nothing to stop.
     */
    public void cancel() {
    }
}
