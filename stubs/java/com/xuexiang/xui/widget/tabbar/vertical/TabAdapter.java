// Stand-in for XUI's vertical TabAdapter (com.xuexiang:xui is not served here): what a vertical tab bar asks of its tabs.
package com.xuexiang.xui.widget.tabbar.vertical;

/**
 * Supplies the tabs of a vertical tab bar.
 */
public interface TabAdapter {

    int getCount();

    ITabView.TabTitle getTitle(int position);

    /**
     * Background resource of the tab; -1 for none.
     */
    int getBackground(int position);

    /**
     * Badge of the tab, or null.
     */
    ITabView.TabBadge getBadge(int position);

    /**
     * Icon of the tab, or null.
     */
    ITabView.TabIcon getIcon(int position);
}
