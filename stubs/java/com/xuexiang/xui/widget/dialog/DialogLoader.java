// Stand-in for XUI's DialogLoader (com.xuexiang:xui is not served here): shows confirm dialogs.
package com.xuexiang.xui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows confirm dialogs with a positive and a negative button.
 */
public final class DialogLoader {

    private static final DialogLoader INSTANCE = new DialogLoader();

    private DialogLoader() {
    }

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a confirm dialog; each button calls its listener (an empty button text hides that
     * button).
     */
    public AlertDialog showConfirmDialog(Context context, String content,
                                         String positiveText, DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
