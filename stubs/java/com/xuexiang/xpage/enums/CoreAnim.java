// Stand-in for XPage's CoreAnim (com.xuexiang:xpage is not served here): page switch animations.
package com.xuexiang.xpage.enums;

/**
 * Page switch animation; the app's pages only use none.
 */
public enum CoreAnim {
    none
}
