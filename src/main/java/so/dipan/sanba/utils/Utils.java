/*
 * Builds the first-run privacy dialog, a second dialog with the full policy text from assets, and
 * the call that opens the protocol page. The consent itself is not stored here: the caller's
 * positive callback must do that. gotoProtocol packs its two flags into a Bundle under the public
 * keys.
 */
package so.dipan.sanba.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.resource.ResourceUtils;

import so.dipan.sanba.fragment.other.ServiceProtocolTwoFragment;

/**
 * 工具类：隐私政策弹窗、打开协议页
 */
public final class Utils {

    /**
     * 协议页参数：是否隐私政策
     */
    public static final String KEY_IS_PRIVACY = "key_is_privacy";
    /**
     * 协议页参数：是否沉浸式标题栏
     */
    public static final String KEY_IS_IMMERSIVE = "key_is_immersive";

    /**
     * Relative to the app's assets folder; read again each time the text dialog is shown.
     */
    private static final String PRIVACY_PROTOCOL_ASSET_PATH = "protocol/privacy_protocol.txt";

    private Utils() {
    }

    /**
     * 首次启动的隐私政策弹窗（不可取消）：
     * 同意 → submitListener(dialog, DialogAction.POSITIVE)；不同意 → 关闭页面；阅读 → 弹出隐私政策全文
     */
    public static MaterialDialog showPrivacyDialog(Context context, MaterialDialog.SingleButtonCallback submitListener) {
        return new MaterialDialog.Builder(context)
                .title("温馨提示")
                .content("欢迎使用！我们将按照《隐私政策》收集、使用和保存您的个人信息，"
                        + "请您在使用前仔细阅读《隐私政策》。点击“同意”即表示您已阅读并同意其全部内容。")
                .neutralText("阅读隐私政策")
                .onNeutral((dialog, which) -> showPrivacyText(context))
                .negativeText("不同意")
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    // With a non-activity context nothing is closed, so refusing only hides the
                    // dialog.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .positiveText("同意")
                .onPositive(submitListener)
                .cancelable(false)
                .show();
    }

    /**
     * 隐私政策全文（assets 中的文本），看完关闭后回到隐私弹窗
     */
    private static void showPrivacyText(Context context) {
        // The whole asset file is read on the calling thread while the dialog is built.
        new MaterialDialog.Builder(context)
                .title("隐私政策")
                .content(ResourceUtils.readStringFromAssets(PRIVACY_PROTOCOL_ASSET_PATH))
                .positiveText("关闭")
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 打开协议页
     *
     * @param isPrivacy   是否隐私政策
     * @param isImmersive 是否沉浸式标题栏
     */
    public static void gotoProtocol(XPageFragment fragment, boolean isPrivacy, boolean isImmersive) {
        // Both flags travel under the public keys above, and openPage hands this Bundle to the
        // ServiceProtocolTwoFragment page.
        Bundle params = new Bundle();
        params.putBoolean(KEY_IS_PRIVACY, isPrivacy);
        params.putBoolean(KEY_IS_IMMERSIVE, isImmersive);
        fragment.openPage(ServiceProtocolTwoFragment.class, params);
    }
}
