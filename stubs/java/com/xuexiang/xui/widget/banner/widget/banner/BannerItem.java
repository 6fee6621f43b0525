// Stand-in for XUI's BannerItem (com.xuexiang:xui is not served here): one banner entry.
package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * A banner picture and its title.
 */
public class BannerItem {

    /**
     * Picture url.
     */
    public String imgUrl;

    /**
     * Title.
     */
    public String title;
}
