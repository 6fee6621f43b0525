/*
 * Checks WeChat sign-in from LoginActivity and from LoginFragment inside MainActivity. A click on
 * the login button starts an activity; the test takes that intent from the application, opens
 * WXEntryActivity with it, and waits until the screen closes. The test instance itself subscribes
 * on EventBus and records what login posts, in order. The last test posts answers that no screen
 * asked for, and sends an unknown code, and expects no uid to be stored.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import so.dipan.sanba.activity.LoginActivity;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.fragment.other.LoginFragment;
import so.dipan.sanba.model.UserData;
import so.dipan.sanba.model.WeiXin;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.wxapi.WXEntryActivity;

public class LoginTest extends AppTestBase {

    /**
     * Filled by both subscribers in arrival order: uids from UserData, then plain strings.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus picks the handler by event type, so the two overloads receive separate events.
     */
    @Subscribe
    public void on(UserData event) {
        events.add(event.getUid());
    }

    @Subscribe
    public void on(String event) {
        events.add(event);
    }

    /** WeChat answers: the activity its SDK started is created, as the system would. */
    private void weChatAnswers() {
        // Pops the next intent started anywhere in the application; it has to target
        // WXEntryActivity.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        open(WXEntryActivity.class, answer);
    }

    /** Runs the main looper until no request is under way. */
    private static void settle() {
        // Counts calls before and after idling, because idling can run callbacks that start new
        // requests; the wait ends only when both counts are zero in the same pass.
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        waitUntil("requests", () -> {
            boolean none = d.runningCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            return none && d.runningCallsCount() == 0;
        });
    }

    private static Fragment openPage(MainActivity main, Class<? extends XPageFragment> page) {
        // The home page in fragment_container is an XPageFragment, and other pages are opened
        // through it.
        XPageFragment home = (XPageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment opened = home.openPage(page, null);
        // Idling commits the fragment transaction so the page's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void weChatLoginStoresUidPostsUserDataAndMarkAndCloses() throws IOException {
        // Registered before the click so that no event is missed, and unregistered before the
        // asserts.
        EventBus.getDefault().register(this);
        // The "payByAl" mark given to the activity comes back as a String event after the
        // UserData, as the expected list shows.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("mark", "payByAl"));
        login.findViewById(R.id.btn_login).performClick();
        weChatAnswers();
        waitUntil("login", login::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("1003", MMKVUtils.getString("uid", ""));
        assertEquals(List.of("1003", "payByAl"), events);
        assertTrue(post("member/getUserData", "uid", "1003").contains("\"name\":\"微信用户\""));
    }

    @Test
    public void loginPageSignsInAndGoesBack() {
        MainActivity main = open(MainActivity.class, null);
        Fragment page = openPage(main, LoginFragment.class);
        // Clears what MainActivity started earlier so that the next started intent is WeChat's.
        shadowOf(main).clearNextStartedActivities();
        page.getView().findViewById(R.id.btn_login).performClick();
        weChatAnswers();
        // The page being removed shows that login went back.
        waitUntil("back", () -> !page.isAdded());
        assertEquals("1003", MMKVUtils.getString("uid", ""));
    }

    @Test
    public void unaskedAnswerOrUnknownWeChatCodeSignsNobodyIn() throws IOException {
        LoginActivity login = open(LoginActivity.class, null);
        MainActivity main = open(MainActivity.class, null);
        Fragment page = openPage(main, LoginFragment.class);
        // a code WeChat would take, in an answer that neither screen asked for
        EventBus.getDefault().post(new WeiXin(1, 0, "code-unasked"));
        // Waits until any request this event started has finished, so the checks below are not
        // early.
        settle();
        assertFalse(login.isFinishing());
        assertTrue(page.isAdded());
        assertEquals("", MMKVUtils.getString("uid", ""));

        shadowOf(main).clearNextStartedActivities();
        ((LoginFragment) page).login();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Replaces the code in WeChat's answer with one the server does not know.
        open(WXEntryActivity.class, answer.putExtra("_wxapi_sendauth_resp_code", "forged"));
        settle();
        assertFalse(login.isFinishing());
        assertTrue(page.isAdded());
        assertEquals("登录失败3", ShadowToast.getTextOfLatestToast());
        assertEquals("", MMKVUtils.getString("uid", ""));
        // The server still has no user data stored for 1003.
        assertTrue(post("member/getUserData", "uid", "1003").contains("\"isSet\":false"));
    }
}
