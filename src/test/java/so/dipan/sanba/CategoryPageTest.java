/*
 * Robolectric tests of the category tab: the four labelled pages, two-column cards, tapping to
 * play and stop, stopping on a tab switch, and adding to the play list with and without a stored
 * uid. They also cover load-more paging through server failure, restart and pull-to-refresh.
 * Helpers open tab 1 and wait until all four pages have loaded. Another helper drives a drag-up
 * gesture. Playing is judged by whether the progress bar advances.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import so.dipan.sanba.activity.LoginActivity;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.fragment.news.ContentPage;
import so.dipan.sanba.utils.MMKVUtils;

/** The category page (tab 1): 全部 / 睡眠 / 冥想 / 专注, paging, playing and adding to the play list. */
public class CategoryPageTest extends AppTestBase {

    /**
     * Last data source handed to any MediaPlayer, set by the provider below.
     */
    private DataSource played;

    @Before
    public void recordPlayedSources() {
        // Runs after the base class's @Before, so it replaces that provider. It records each
        // source and still reports a one-minute clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = source;
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
    }

    @Test
    public void categoryTabsListPlayStopAndAddToThePlayList() throws Exception {
        MainActivity main = startMain().get();
        // A stored uid lets the add buttons call the server instead of opening the login page.
        MMKVUtils.put("uid", "1001");
        List<Fragment> pages = openCategories(main);
        ViewGroup tabs = pages.get(0).getParentFragment().getView().findViewById(R.id.tabSegment);
        RecyclerView all = list(pages.get(0));
        assertEquals("全部睡眠冥想专注", text(tabs, 0) + text(tabs, 1) + text(tabs, 2) + text(tabs, 3));
        assertEquals(4, all.getAdapter().getItemCount());
        // Equal tops with different lefts mean cards 0 and 1 sit side by side.
        assertEquals("two columns", card(all, 0).getTop(), card(all, 1).getTop());
        assertNotEquals(card(all, 0).getLeft(), card(all, 1).getLeft());
        // Each sub-page's first card title shows that the page loaded its own category.
        assertEquals("雨夜入眠 呼吸冥想 白噪音专注", title(pages.get(1)) + " " + title(pages.get(2)) + " " + title(pages.get(3)));

        // Tapping one card toggles play, stop, play; the played source must be that card's media
        // URL, and img_show marks the playing card.
        card(all, 0).performClick();
        assertTrue(playing(main));
        assertEquals(DataSource.toDataSource(base + "media/sleep.mp3"), played);
        assertEquals(View.VISIBLE, card(all, 0).findViewById(R.id.img_show).getVisibility());
        card(all, 0).performClick();
        assertFalse(playing(main));
        card(all, 0).performClick();
        assertTrue(playing(main));
        // Selecting another tab stops the sound and hides the marker on the old card.
        tabs.getChildAt(2).performClick();
        assertFalse(playing(main));
        assertEquals(View.INVISIBLE, card(all, 0).findViewById(R.id.img_show).getVisibility());
        View meditate = card(list(pages.get(2)), 0);
        meditate.performClick();
        assertTrue(playing(main));
        assertEquals(DataSource.toDataSource(base + "media/meditate.mp3"), played);
        assertEquals(View.VISIBLE, meditate.findViewById(R.id.img_show).getVisibility());
        tabs.getChildAt(3).performClick();
        assertFalse(playing(main));
        assertEquals(View.INVISIBLE, card(list(pages.get(2)), 0).findViewById(R.id.img_show).getVisibility());

        // add_to_list toasts, and the server's play list then starts with id m2.
        card(list(pages.get(2)), 1).findViewById(R.id.add_to_list).performClick();
        waitUntil("the toast", () -> "已加入播放列表".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("m2", firstInPlayList());
        // add_playlist also switches to tab 0 and shows the added sound in the feed.
        card(all, 2).findViewById(R.id.add_playlist).performClick();
        TextView feedTitle = main.findViewById(R.id.play_sound_content_title);
        waitUntil("the feed from the play list", () -> "林间虫鸣".equals(feedTitle.getText().toString()));
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertEquals("s3", firstInPlayList());
    }

    @Test
    public void addingWithoutUidOpensLogin() {
        MainActivity main = startMain().get();
        List<Fragment> pages = openCategories(main);
        card(list(pages.get(0)), 1).findViewById(R.id.add_playlist).performClick();
        // With no uid stored, both add buttons start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        card(list(pages.get(1)), 1).findViewById(R.id.add_to_list).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A failed or empty page is asked for again; a refresh starts over from page 0. */
    @Test
    public void pagingNeitherSkipsNorRepeatsPages() throws Exception {
        // Seed page size is 4. "all" grows 4 → 8 → 9; the next drag finds no more items and stays
        // at 9. "sleep" ends at 3 items.
        MainActivity main = startMain().get();
        List<Fragment> pages = openCategories(main);
        RecyclerView all = list(pages.get(0));
        RecyclerView sleep = list(pages.get(1));
        assertEquals("8:轻声交谈与杯碟声", more(all));
        assertEquals("9:清澈的流水声", more(all));
        assertEquals("9:清澈的流水声", more(all));
        assertEquals("3:夏夜森林里的低语", more(sleep));
        // With the server down, the requests fail and both counts stay unchanged.
        server.stop();
        assertEquals("9:清澈的流水声", more(all));
        assertEquals("3:夏夜森林里的低语", more(sleep));
        // After a restart with page size 2, each list grows again by at most two items: 9 to 11
        // and 3 to 4. This shows the page asked for after the failure is neither skipped nor
        // repeated.
        restartServerWithData("\"pageSize\": 4", "\"pageSize\": 2");
        assertEquals("11:轻声交谈与杯碟声", more(all));
        assertEquals("4:夏夜森林里的低语", more(sleep));

        // A refresh starts each list over at page 0: two items, and the spinner stops.
        for (RecyclerView page : new RecyclerView[] {all, sleep}) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) page.getParent();
            pull(layout);
            settle();
            assertFalse(layout.isRefreshing());
            assertEquals(2, page.getAdapter().getItemCount());
        }
        // One more load after the refresh takes "all" to 4, while "sleep" stops at its 3 items.
        assertEquals("4:跟随引导，觉察每一次呼吸", more(all));
        assertEquals("3:夏夜森林里的低语", more(sleep));
    }

    @Test
    public void contentPagePositionsFollowTheTabOrder() {
        // Positions must equal tab order, and getPage indexes an array, so 4 is out of range.
        String[] names = ContentPage.getPageNames();
        assertEquals(4, ContentPage.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(i, ContentPage.getPage(i).getPosition());
            assertEquals(names[i], ContentPage.getPage(i).name());
        }
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ContentPage.getPage(4));
    }

    /** Tab 1, once all four pages have their first page from the server. */
    private static List<Fragment> openCategories(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Rebuilt on each poll because child fragments may be added between polls.
        List<Fragment> pages = new ArrayList<>();
        waitUntil("the four pages", () -> {
            pages.clear();
            pages.addAll(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    .getChildFragmentManager().getFragments());
            // Ready means four child fragments with views and no refresh spinner showing, that is,
            // each first load has ended.
            return pages.size() == 4 && pages.stream().allMatch(page -> page.getView() != null
                    && !((SwipeRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).isRefreshing());
        });
        return pages;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static View card(RecyclerView list, int position) {
        // Works only for laid-out positions; for any other, findViewHolderForAdapterPosition gives
        // null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(ViewGroup group, int child) {
        return ((TextView) group.getChildAt(child)).getText().toString();
    }

    private static String title(Fragment page) {
        return ((TextView) card(list(page), 0).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Whether the sound player moves the progress bar on over two seconds. */
    private static boolean playing(MainActivity main) {
        // Runs pending work first, then moves the looper clock on by two seconds; the bar only
        // changes if the sound player is running.
        ShadowLooper.idleMainLooper();
        SeekBar progress = main.findViewById(R.id.test_seekbar_radius2);
        int before = progress.getProgress();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return progress.getProgress() != before;
    }

    /** Drags the list up at its end (load more) and gives "count:last card's summary". */
    private static String more(RecyclerView list) {
        // Scrolling to the end first makes the drag start at the list's bottom.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 10;
        // Six events 20 ms apart: down at y, then moves 60, 120, 180 and 240 px higher, then up.
        // For i=5, min(5,4)=4, so the finger lifts where the last move ended.
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y - Math.min(i, 4) * 60, 0));
        }
        // the finger lifts at once: no fling goes on into the page that the drag asked for
        list.stopScroll();
        // Waits for the load-more request and its UI update before counting.
        settle();
        int n = list.getAdapter().getItemCount();
        // Scrolls again so the newly last card has a holder to read.
        list.scrollToPosition(n - 1);
        ShadowLooper.idleMainLooper();
        return n + ":" + ((TextView) card(list, n - 1).findViewById(R.id.tv_summary)).getText();
    }

    /** Runs the main looper until the app's requests are answered. */
    private static void settle() {
        // Idling first lets queued request starts reach OkHttp's dispatcher before the calls are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        Dispatcher requests = OkHttpUtils.getOkHttpClient().dispatcher();
        // Polls until the client OkHttpUtils uses has no running or queued calls.
        waitUntil("the server", () -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        // Idling again delivers the response callbacks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String firstInPlayList() throws Exception {
        // Reads uid 1001's play list straight from the server.
        String index = post("cuimian/getIndex", "uid", "1001");
        // Takes the first _id value by splitting the JSON text. If no _id is present, the split
        // yields one piece and index 1 throws.
        return index.split("\"_id\":\"")[1].split("\"")[0];
    }
}
