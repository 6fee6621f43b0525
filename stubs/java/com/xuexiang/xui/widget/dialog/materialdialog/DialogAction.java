// Stand-in for XUI's DialogAction (com.xuexiang:xui is not served here): which button of a MaterialDialog.
package com.xuexiang.xui.widget.dialog.materialdialog;

/**
 * The buttons of a {@link MaterialDialog}.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
