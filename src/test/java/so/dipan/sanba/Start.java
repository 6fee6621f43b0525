/*
 * Runs the app's start under JUnit from a plain `main`. The chosen test class starts at the
 * launcher activity, accepts the privacy dialog and builds `MainActivity` from the intent the
 * splash started. It waits for the feed, then prints the view tree. `DrawnLaunch` overrides the
 * `shown` hook to also save the screen as a PNG. The process exit code reflects whether the run
 * passed.
 */
package so.dipan.sanba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;

import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.activity.SplashActivity;

/**
 * The start: `mvn -q test-compile exec:java`. Robolectric is the host here, so this plays the
 * system's part only: it starts the server stand-in, launches the launcher activity, presses the
 * privacy dialog's agree button as a user does on first run, starts the activity the app asked
 * for, lets the main looper run, and prints what the screen shows.
 */
public class Start {

    public static void main(String[] args) {
        // Robolectric's native graphics run on x86_64 only: there the screen is also drawn to a PNG.
        boolean draws = System.getProperty("os.arch").matches("amd64|x86_64");
        // Both classes run the same `launch` test; only the drawn one also writes the screen
        // image.
        Result result = new JUnitCore().run(draws ? DrawnLaunch.class : Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 on success and 1 on any failure, so a calling script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Launch extends AppTestBase {

        @Test
        public void launch() {
            System.out.println("server stand-in: " + base);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // 600 ms covers the splash delay; `StartTest` shows nothing appears at 400 ms but the
            // dialog does by 600 ms.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            Dialog privacy = ShadowDialog.getLatestDialog();
            System.out.println("== privacy dialog ==\n" + describe(privacy.getWindow().getDecorView()));
            // `findButton` returns null when no button has exactly this text, and the click then
            // fails with a null pointer.
            findButton(privacy.getWindow().getDecorView(), "同意").performClick();
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            ViewPager2 feed = main.findViewById(R.id.view_pager2);
            waitUntil("the feed", () -> feed.getAdapter() != null);
            // A further 1.5 s of looper time lets the feed load before the screen is printed.
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            System.out.println("== MainActivity ==\n" + describe(main.getWindow().getDecorView()));
            shown(main.getWindow().getDecorView());
        }

        /**
         * Does nothing here; subclasses override this to use the finished screen.
         */
        protected void shown(View screen) {
        }

        /**
         * Depth-first search that returns the first button, in child order, whose whole text
         * equals the given text.
         */
        static Button findButton(View view, String text) {
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                return (Button) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    Button found = findButton(group.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Native graphics mode makes `draw` render real pixels instead of an empty bitmap.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class DrawnLaunch extends Launch {

        @Override
        protected void shown(View screen) {
            // The decor view must already be laid out, because a zero width or height cannot make
            // a bitmap.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative, so the PNG goes under "target" of the working directory.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.out.println("screen drawn to " + png.getAbsolutePath());
        }
    }
}
