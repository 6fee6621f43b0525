/*
 * Opens the about page from the home fragment and checks that the container then holds
 * `ServiceProtocolTwoFragment`. That page must show the full privacy asset text and a bar whose
 * title is centred.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageFragment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.fragment.other.AboutFragment;
import so.dipan.sanba.fragment.other.ServiceProtocolTwoFragment;

public class ProtocolTest extends AppTestBase {

    @Test
    public void aboutPageOpensThePrivacyPolicyFromAssets() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The home fragment is an `XPageFragment`, whose `openPage` is what puts the next page
        // into the container.
        XPageFragment home = (XPageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.openPage(AboutFragment.class, null);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(ServiceProtocolTwoFragment.class, page.getClass());
        String text;
        // The asset is read as UTF-8, the same bytes the page should display, so the two texts can
        // be compared exactly.
        try (InputStream in = main.getAssets().open("protocol/privacy_protocol.txt")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Checking the length first keeps an empty asset from matching an empty text view.
        assertTrue(text.length() > 100);
        assertEquals(text, ((TextView) page.getView().findViewById(R.id.tv_protocol_text)).getText().toString());
        ViewGroup bar = (ViewGroup) ((ViewGroup) page.getView()).getChildAt(0);
        assertTrue(describe(bar).contains("隐私政策"));
        // the title is laid out in the middle of the bar, not squeezed to nothing
        TextView title = (TextView) bar.getChildAt(1);
        assertEquals("隐私政策", title.getText().toString());
        // Integer division on both sides: for a bar 1080 wide the title's centre must be 540, for
        // example left 400 and right 680.
        assertEquals(bar.getWidth() / 2, (title.getLeft() + title.getRight()) / 2);
    }
}
