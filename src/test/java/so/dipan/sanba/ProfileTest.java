/*
 * Checks the profile tab (tab 3) both for a logged-in uid and for a guest. `openProfile` stores
 * the uid, opens the tab and waits until the first row's right-hand text shows the login state. It
 * then clears earlier starts, so each later `click` returns only what that click started. The
 * tests then check row texts, dialogs, the clipboard and toasts. Rows are refreshed by a
 * `UserData` event, any posted String, a pull on the refresh layout, or a `CheckUi` event. The
 * last of these starts `Myserver`.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import so.dipan.sanba.activity.LoginActivity;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.activity.PayActivity;
import so.dipan.sanba.core.webview.AgentWebActivity;
import so.dipan.sanba.model.CheckUi;
import so.dipan.sanba.model.UserData;
import so.dipan.sanba.model.UserDataNull;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.myserver.Myserver;

public class ProfileTest extends AppTestBase {

    private MainActivity main;
    private View page;
    /**
     * Counts `UserDataNull` events while this test object is registered on the default `EventBus`.
     */
    private int loggedOut;

    @Subscribe
    public void on(UserDataNull event) {
        loggedOut++;
    }

    private void openProfile(String uid, String rowsRight) {
        // A null uid leaves the store as it is, which gives the guest state in the tests that pass
        // null.
        if (uid != null) {
            MMKVUtils.put("uid", uid);
        }
        main = open(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        page = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The rows fill in asynchronously, so the wait ends only when the first row's right text
        // matches, for example "退出" when logged in or "去登录" as a guest.
        waitRows(rowsRight);
        // Starts caused by opening the page are dropped, so `click` sees only what its own row
        // starts.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).clearStartedServices();
    }

    private void waitRows(String right) {
        waitUntil("rows " + right, () -> right.equals(row(R.id.leftText).getRightString()));
    }

    private SuperTextView row(int id) {
        return page.findViewById(id);
    }

    private String text(int id) {
        return describe(row(id));
    }

    private static AlertDialog dialog() {
        // The latest dialog must be an `AlertDialog` and showing; the cast or the assertion fails
        // otherwise.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static String clip() {
        ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Reads the text of the first item of the primary clip, which is where the rows put copied
        // text.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private Intent click(int id) {
        row(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started no activity, as for the uid row.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void profileShowsTheUserAndLogsOutAfterConfirming() {
        // Registering before the logout lets `on` count the event the logout posts.
        EventBus.getDefault().register(this);
        openProfile("1001", "退出");
        assertTrue(text(R.id.leftText).contains("普通用户"));
        assertTrue(text(R.id.uid).contains("1001"));
        assertTrue(text(R.id.vip).contains("未开通 Plus"));
        assertTrue(text(R.id.menu_settings).contains("1.0"));
        assertTrue(!text(R.id.zhuxiao).isEmpty());

        click(R.id.leftText);
        AlertDialog confirm = dialog();
        assertEquals("确定要退出登录吗？", message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitRows("去登录");
        // Unregistering here keeps later events from changing the count checked just after.
        EventBus.getDefault().unregister(this);
        assertEquals("", MMKVUtils.getString("uid", ""));
        // Exactly one event, so a logout that posts twice fails here.
        assertEquals(1, loggedOut);
        assertTrue(text(R.id.leftText).contains("游客"));
        assertEquals("", text(R.id.uid));
        assertEquals("", text(R.id.zhuxiao));
    }

    @Test
    public void rowsCopyOpenNotifyAndCancelTheAccount() {
        openProfile("1001", "退出");
        // The uid row only copies and toasts, so no activity is started and `click` returns null.
        assertEquals(null, click(R.id.uid));
        assertEquals("1001", clip());
        assertEquals("uid已经复制", ShadowToast.getTextOfLatestToast());

        // The weixin row copies a number and also shows a popup window.
        click(R.id.weixin);
        assertEquals("13800000000", clip());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        assertEquals(PayActivity.class.getName(), click(R.id.vip).getComponent().getClassName());
        Intent web = click(R.id.xieyi);
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("xieyi.html"));
        assertTrue(click(R.id.yinsi).getStringExtra("url").endsWith("yinsi.html"));

        click(R.id.tongzhi);
        assertEquals(Myserver.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals("已开启通知栏播放控制", ShadowToast.getTextOfLatestToast());

        // Cancelling the account goes through two dialogs: confirming the first copies the uid and
        // opens a second dialog, whose message names the support number.
        click(R.id.zhuxiao);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1001", clip());
        assertEquals("uid已经复制，请提交给客服13800000000人工注销", message(dialog()));
    }

    @Test
    public void guestRowsLeadToLogin() {
        openProfile(null, "去登录");
        assertTrue(text(R.id.leftText).contains("游客"));
        assertEquals("", text(R.id.uid));
        assertEquals("", text(R.id.zhuxiao));
        assertEquals(LoginActivity.class.getName(), click(R.id.leftText).getComponent().getClassName());
    }

    @Test
    public void refreshesOnUserDataStringPullAndCheckUi() {
        openProfile(null, "去登录");
        MMKVUtils.put("uid", "1002");
        // The event's JSON carries "isSet" true for uid 1002, and the vip row then reads "Plus
        // 会员".
        EventBus.getDefault().post(new UserData("{\"uid\":\"1002\",\"weiXinHeaderImg\":\"\",\"name\":\"\",\"isSet\":true}"));
        waitRows("退出");
        assertTrue(text(R.id.vip).contains("Plus 会员"));

        MMKVUtils.remove("uid");
        // A plain String event reloads the rows; with the uid removed they fall back to the guest
        // state.
        EventBus.getDefault().post("any");
        waitRows("去登录");

        MMKVUtils.put("uid", "1001");
        // The pull rereads the stored uid, so putting 1001 back makes the rows show logged-in
        // again.
        pull(page.findViewById(R.id.refreshLayout));
        waitRows("退出");

        EventBus.getDefault().post(new CheckUi());
        // `openProfile` cleared earlier service starts, so this `Myserver` start can only come
        // from the `CheckUi` event.
        assertEquals(Myserver.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }
}
