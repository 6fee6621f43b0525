/*
 * Shows a 500 ms splash image, then opens MainActivity if the privacy policy was already accepted.
 * Otherwise it first shows the privacy dialog, whose callback records acceptance and continues the
 * same way.
 */
package so.dipan.sanba.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import me.jessyan.autosize.internal.CancelAdapt;

import so.dipan.sanba.R;
import so.dipan.sanba.utils.SettingUtils;
import so.dipan.sanba.utils.Utils;

/**
 * 启动闪屏
 */
public class SplashActivity extends BaseSplashActivity implements CancelAdapt {

    @Override
    protected long getSplashDurationMillis() {
        return 500;
    }

    @Override
    protected void onCreateActivity() {
        initSplashView(R.drawable.xui_config_bg_splash);
        startSplash(false);
    }

    /**
     * 按键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because of &&, the base handler runs only when KeyboardUtils.onDisableBackKeyDown
        // returns true for this key.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }

    /**
     * 闪屏结束后进行的动作
     */
    @Override
    protected void onSplashFinished() {
        if (SettingUtils.isAgreePrivacy()) {
            loginOrGoMainPage();
        } else {
            Utils.showPrivacyDialog(this, (dialog, which) -> onPrivacyAgreed(dialog, which));
        }
    }

    private void onPrivacyAgreed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // Saved before navigating, so later launches go straight to MainActivity without the
        // dialog.
        SettingUtils.setIsAgreePrivacy(true);
        loginOrGoMainPage();
    }

    private void loginOrGoMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing the splash keeps Back from MainActivity from returning to it.
        finish();

    }
}
