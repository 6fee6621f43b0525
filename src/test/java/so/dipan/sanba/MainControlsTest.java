/*
 * Exercises MainActivity's own controls against the stub server: the cut button, the ad bar and
 * the bottom tabs. Reloads are detected by adapter identity: the feed's adapter is saved first and
 * the test waits until another one is set. Results and returns are simulated through the
 * activity's shadow and its controller.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import so.dipan.sanba.activity.LoginActivity;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.activity.PayActivity;
import so.dipan.sanba.activity.YingListActivity;
import so.dipan.sanba.fragment.news.TabSegmentFixModeFragment;
import so.dipan.sanba.fragment.news.YingFragment;
import so.dipan.sanba.fragment.profile.ProfileFragment;
import so.dipan.sanba.fragment.trending.TrendingFragment;
import so.dipan.sanba.utils.MMKVUtils;

/** MainActivity's own controls: remove item, ad bar, bottom tabs. */
public class MainControlsTest extends AppTestBase {

    @Test
    public void cutRemovesTheShownItemFromTheUsersPlayListAndReloads() throws Exception {
        // With a uid stored, cut goes to the server; without one, the next test shows it opens
        // login.
        MMKVUtils.put("uid", "1001");
        MainActivity main = startMain().get();
        TextView title = main.findViewById(R.id.play_sound_title);
        assertEquals("雨夜入眠", title.getText().toString());

        main.findViewById(R.id.cut).performClick();

        // The reload shows the next title once s1 has left the list.
        waitUntil("the reloaded feed", () -> title.getText().toString().equals("呼吸冥想"));
        // The user's index no longer holds s1 but still holds m1.
        String index = post("cuimian/getIndex", "uid", "1001");
        assertFalse(index, index.contains("\"s1\""));
        assertTrue(index, index.contains("\"m1\""));
    }

    @Test
    public void cutWithoutLoginOpensLoginAndReloadsOnReturn() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        RecyclerView.Adapter<?> before = feed(main).getAdapter();

        main.findViewById(R.id.cut).performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Cycles the activity as if it came back from LoginActivity, which makes it reload the
        // feed.
        controller.pause().stop().restart().start().resume();
        waitUntil("the feed reloaded on return", () -> feed(main).getAdapter() != before);
    }

    @Test
    public void adBarOpensPayAndTheAdListWhoseResultGoesHome() {
        MainActivity main = startMain().get();
        // ReflectionHelpers.getField also searches superclasses, so the field declared on
        // BaseActivity is found.
        MediaPlayer sound = ReflectionHelpers.getField(main, "mMediaPlayer");
        waitUntil("the sound", sound::isPlaying);
        // The ad-removal button pauses the sound before it opens PayActivity.
        main.findViewById(R.id.qu_ad).performClick();
        assertFalse(sound.isPlaying());
        assertEquals(PayActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ad_content).performClick();
        // The list opens only after the ad request answers, hence the wait.
        waitUntil("the ad list", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(YingListActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(888, started.requestCode);
        Bundle extras = started.intent.getExtras();
        assertEquals("A1", extras.getString("yingListId"));
        assertEquals("新人助眠计划", extras.getString("yingListTitle"));
        assertEquals("七天睡个好觉", extras.getString("yingListDes"));
        assertTrue(extras.getString("yingListImg").endsWith("/media/sleep.png"));
        assertTrue(extras.getBoolean("yingListIsFree"));

        TabLayout tabs = main.findViewById(R.id.tabs);
        // Another tab is selected first, so that the return to tab 0 can be seen.
        tabs.getTabAt(2).select();
        RecyclerView.Adapter<?> before = feed(main).getAdapter();
        // Answers request 888 with an empty intent; the activity reloads the feed and goes back to
        // the first tab.
        shadowOf(main).receiveResult(started.intent, 888, new Intent());
        waitUntil("the feed reloaded", () -> feed(main).getAdapter() != before);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(page(main) instanceof TrendingFragment);
    }

    @Test
    public void adWithNoListOpensNothing() throws Exception {
        // The server is stopped and restarted with its data changed by the two strings given, so
        // the ad has no list to open.
        server.stop();
        restartServerWithData("\"ad\": true", "\"ad\": false");
        MainActivity main = startMain().get();
        main.findViewById(R.id.ad_content).performClick();
        Dispatcher requests = OkHttpUtils.getOkHttpClient().dispatcher();
        // Waits for the request to end, then idles so its callback runs before the check.
        waitUntil("the ad answer", () -> requests.runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void bottomTabsSwitchPagesAndMoreJumpsToTheCategories() {
        MainActivity main = startMain().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        Class<?>[] pages = {TabSegmentFixModeFragment.class, YingFragment.class, ProfileFragment.class,
                TrendingFragment.class};
        for (int i = 0; i < 4; i++) {
            // Tab (i + 1) % 4 pairs with pages[i]: i = 0 selects tab 1, and i = 3 selects tab 0,
            // which shows TrendingFragment, so the loop ends on tab 0.
            tabs.getTabAt((i + 1) % 4).select();
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], page(main).getClass());
        }

        // From tab 0, the more button moves to tab 1 and its categories page.
        main.findViewById(R.id.more).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(TabSegmentFixModeFragment.class, page(main).getClass());
    }

    private static ViewPager2 feed(MainActivity main) {
        return main.findViewById(R.id.view_pager2);
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
