/*
 * Checks the play-lists tab and a list's own page against the test server's data, driving both
 * through real clicks. `openPlayLists` and `items` wait for data to arrive before any assertion.
 * `row` and `text` then read rows that are already laid out, and `nextStarted` waits for the
 * intent a click starts. A list page answers with result 888 and keeps the chosen item id under
 * "isYingItemId". The second test hands that result back to `MainActivity` and checks that the
 * feed then plays the chosen item.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.dipan.sanba.activity.LoginActivity;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.activity.PayActivity;
import so.dipan.sanba.activity.YingListActivity;
import so.dipan.sanba.utils.MMKVUtils;

/** Play lists (tab 2) and a list's page, whose items start the feed from them. */
public class PlayListTest extends AppTestBase {

    @Test
    public void playListsShowListsAndATextAndOpenAList() {
        // `startMain` comes from `AppTestBase`; `.get()` takes the activity after the controller
        // has set it up.
        MainActivity main = startMain().get();
        View page = openPlayLists(main);
        RecyclerView lists = page.findViewById(R.id.recyclerView);
        // The first three titles are joined with spaces into one string, so a single assertion
        // checks both their order and their text.
        assertEquals("深度睡眠 正念冥想 高效专注", text(lists, 0, R.id.tv_title) + " "
                + text(lists, 1, R.id.tv_title) + " " + text(lists, 2, R.id.tv_title));
        TextView siwei = page.findViewById(R.id.ying_content);
        // The text is captured before the click, so the wait below can only succeed once the click
        // has brought a different text.
        String first = siwei.getText().toString();
        page.findViewById(R.id.resround).performClick();
        waitUntil("another text", () -> !first.equals(siwei.getText().toString()));
        assertFalse(siwei.getText().toString().isEmpty());

        // Position 1 is the second list, "正念冥想", so its intent must carry the id L2.
        lists.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(YingListActivity.class.getName(), next.getComponent().getClassName());
        // The boolean extra is read with a default of true. The string ends in "false" only if the
        // adapter really put `yingListIsFree` as false, not merely left it out.
        assertEquals("L2 正念冥想 每天十分钟 " + base + "media/meditate.png false",
                next.getStringExtra("yingListId") + " " + next.getStringExtra("yingListTitle") + " "
                        + next.getStringExtra("yingListDes") + " " + next.getStringExtra("yingListImg") + " "
                        + next.getBooleanExtra("yingListIsFree", true));
    }

    @Test
    public void listPageShowsItsItemsAndTheFeedPlaysFromATriedOne() {
        MainActivity main = startMain().get();
        RecyclerView lists = openPlayLists(main).findViewById(R.id.recyclerView);
        lists.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The intent captured from the click is reused, so the list page gets exactly the extras
        // the adapter sent.
        YingListActivity list = items(Robolectric.buildActivity(YingListActivity.class, open).setup().get());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("正念冥想 每天十分钟", ((TextView) list.findViewById(R.id.top_text)).getText() + " "
                + ((TextView) list.findViewById(R.id.top_des)).getText());
        // This count of 4 is checked again after the pull below; a refresh that appended instead
        // of replacing would give 8.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, "呼吸冥想").findViewById(R.id.shiting).getVisibility());
        assertEquals(View.VISIBLE, row(list, "身体扫描").findViewById(R.id.add_playlist).getVisibility());

        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_layout);
        pull(swipe);
        // Idling the main looper lets the refresh's callbacks run before `isRefreshing` is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
        assertEquals(4, rows.getAdapter().getItemCount());

        row(list, "呼吸冥想").performClick();
        assertEquals("m1", MMKVUtils.getString("isYingItemId", ""));
        // 888 is the result code the list page sets after saving the item id; the main activity
        // reacts to it.
        assertEquals(888, shadowOf(list).getResultCode());
        // The list page was built on its own, so Robolectric does not pass its result back; it is
        // fed to `main` here with the same intent.
        shadowOf(main).receiveResult(open, 888, null);
        TextView feedTitle = main.findViewById(R.id.play_sound_content_title);
        waitUntil("the feed from the tried item", () -> "呼吸冥想".equals(feedTitle.getText().toString()));
        // Starting the feed from a tried item also switches the bottom tabs back to tab 0.
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    /** add_playlist: no uid → login; a member, or a free list → the feed from it; else → payment. */
    @Test
    public void addPlaylistItemGoesThroughLoginAndMembership() {
        MainActivity main = startMain().get();
        // No "uid" is stored yet, so even a paid list sends the click to login.
        row(open("L2", false), "身体扫描").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));

        // From here on a user is logged in; 1001 is not a member, so the paid list L2 leads to
        // payment.
        MMKVUtils.put("uid", "1001");
        YingListActivity paid = open("L2", false);
        row(paid, "身体扫描").performClick();
        assertEquals(PayActivity.class.getName(), nextStarted(main));
        // The paid case must not answer 888, or the feed would start without payment.
        assertNotEquals(888, shadowOf(paid).getResultCode());

        // L1 is opened as free, so uid 1001 gets the item without membership, and the page
        // finishes with 888.
        YingListActivity free = open("L1", true);
        row(free, "海浪轻拍").performClick();
        waitUntil("the free list's answer", free::isFinishing);
        assertEquals(888, shadowOf(free).getResultCode());
        assertEquals("s2", MMKVUtils.getString("isYingItemId", ""));

        // Uid 1002 is the one `ProfileTest` shows as a Plus member, so the same paid list now
        // answers 888 with item m2.
        MMKVUtils.put("uid", "1002");
        YingListActivity member = open("L2", false);
        row(member, "身体扫描").performClick();
        waitUntil("the member's answer", member::isFinishing);
        assertEquals(888, shadowOf(member).getResultCode());
        assertEquals("m2", MMKVUtils.getString("isYingItemId", ""));
    }

    /** Tab 2, once its lists and its text have come. */
    private static View openPlayLists(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // A one-element array lets the lambda hand the found view back, since a lambda cannot
        // assign a local variable.
        View[] page = new View[1];
        waitUntil("the play lists", () -> {
            // The fragment is looked up again on every check, because selecting the tab swaps what
            // the container holds.
            Fragment ying = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            page[0] = ying.getView();
            // All four checks must pass together: the view exists, the text view is inflated,
            // exactly three lists are bound, and the text is non-empty.
            return page[0] != null && page[0].findViewById(R.id.ying_content) != null
                    && ((RecyclerView) page[0].findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3
                    && ((TextView) page[0].findViewById(R.id.ying_content)).length() > 0;
        });
        return page[0];
    }

    private YingListActivity open(String id, boolean free) {
        // Only id, image and free flag are put, so title and description are absent here, unlike
        // the intent the adapter builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YingListActivity.class)
                .putExtra("yingListId", id)
                .putExtra("yingListImg", base + "media/list.png")
                .putExtra("yingListIsFree", free);
        return items(Robolectric.buildActivity(YingListActivity.class, intent).setup().get());
    }

    private static YingListActivity items(YingListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // It waits for at least one attached child, not only an adapter, so `row` has views to
        // scan.
        waitUntil("the items", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return list;
    }

    private static View row(Activity list, String title) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Only attached children are scanned, so the wanted title must be among the rows laid out
        // on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.text1)).getText())) {
                // The click target is the row's inner `xuilinearlayout`, not the row itself; the
                // listeners checked by the tests sit on that view.
                return row.findViewById(R.id.xuilinearlayout);
            }
        }
        // Throwing `AssertionError` fails the test with the missing title instead of a null
        // pointer later on.
        throw new AssertionError("no row " + title);
    }

    private static String text(RecyclerView list, int position, int id) {
        // The position must already be laid out; the holder lookup gives null for a row that is
        // not.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String nextStarted(MainActivity main) {
        Intent[] next = new Intent[1];
        // `getNextStartedActivity` removes the intent it returns, so the assignment keeps it for
        // the class name read after the wait.
        waitUntil("an activity started", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }
}
