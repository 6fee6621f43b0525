/*
 * Checks the launch sequence using the real launcher intent. On a first run, the splash shows a
 * privacy dialog that cannot be cancelled once its delay is over. Agreeing opens `MainActivity`,
 * and later starts skip the dialog. Reading the policy opens a second dialog above it. Disagreeing
 * finishes the splash without starting anything, and the next start asks again.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.activity.SplashActivity;

/** The start: MyApp → SplashActivity → privacy dialog on the first run → MainActivity. */
public class StartTest extends AppTestBase {

    /** Launches the launcher activity as the system does and lets the splash time pass. */
    private SplashActivity launchSplash() {
        // The launcher intent is taken from the package manager, so the test also checks that the
        // manifest makes `SplashActivity` the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("so.dipan.sanba");
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(
                SplashActivity.class, launcher).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        // After 400 ms there must be no new dialog and no started activity; the remaining 200 ms
        // then passes the splash delay.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertSame("nothing before the splash time is over", before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return splash;
    }

    /**
     * Matches by prefix on any `TextView`, which includes buttons: "同意" does not match "不同意",
     * whose first character differs.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        // The `instanceof` test is part of the loop condition, so a leaf view ends the loop
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void firstStartAsksForPrivacyConsentThenOpensMainAndLaterStartsSkipIt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        SplashActivity splash = launchSplash();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Not cancelable means back or an outside tap cannot close it; only the buttons decide.
        assertFalse(shadowOf(privacy).isCancelable());

        ((Button) find(privacy, "同意")).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main activity is run through to destroy, so the second launch starts with no live
        // main activity.
        Robolectric.buildActivity(MainActivity.class, next).setup().pause().stop().destroy();

        // a later start goes straight to MainActivity
        SplashActivity again = launchSplash();
        // The latest dialog is still the first run's, which shows that the later start showed
        // none.
        assertSame(privacy, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyTextOpensFromTheDialogAndDisagreeingClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = launchSplash();
        Dialog privacy = ShadowDialog.getLatestDialog();
        ((Button) find(privacy, "阅读隐私政策")).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        assertTrue(text != privacy && text.isShowing());
        // The prefix must match the start of the asset text, so a dialog showing some other text
        // fails.
        assertTrue("the asset's text", find(text, "隐私政策\n\n我们重视你的个人信息") != null);
        ((Button) find(text, "关闭")).performClick();
        assertFalse(text.isShowing());
        assertTrue(privacy.isShowing());

        ((Button) find(privacy, "不同意")).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing finishes the splash without starting `MainActivity`.
        assertNull(shadowOf(splash).getNextStartedActivity());

        launchSplash();
        // A new, showing dialog on the next start shows that the refusal was not stored as
        // consent.
        assertTrue(ShadowDialog.getLatestDialog() != privacy && ShadowDialog.getLatestDialog().isShowing());
    }
}
