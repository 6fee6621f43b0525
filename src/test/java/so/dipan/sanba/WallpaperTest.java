/*
 * Checks the live-wallpaper flow started by `setbizhibtn`. With storage permission granted, the
 * video and sound are downloaded into the external storage root and their paths are kept in the
 * "video_wallpaper" preferences. The progress bar reaches 100, the overlay hides, and the
 * live-wallpaper chooser opens for `VideoWallpaper`. With the server stopped, the download fails
 * and a cancel button appears that closes the overlay.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.thearyong.plv.ProgressLayerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.lang.reflect.Field;

import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.wallpapervideo.VideoWallpaper;

/** Live wallpaper from the feed's `setbizhibtn`. */
public class WallpaperTest extends AppTestBase {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void setWallpaperAsksStorageDownloadsVideoAndSoundAndOpensTheChooser() throws Exception {
        MainActivity main = startMain().get();
        main.findViewById(R.id.setbizhibtn).performClick();
        // The request is made from the click's flow, so the test waits for it before reading the
        // request.
        waitUntil("the permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(STORAGE, request.requestedPermissions[0]);
        // Requesting the permission also records an activity start, which is dropped so the next
        // started activity is the chooser.
        shadowOf(main).clearNextStartedActivities();   // the system's permission screen
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Robolectric does not answer a permission request by itself, so the grant is given and
        // the activity's callback is called with the same request code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // `peek` leaves the intent in place, so it can still be taken on the next line.
        waitUntil("the chooser", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(main, VideoWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // `progress` is a private field of the library view, so it is read by reflection.
        Field progress = ProgressLayerView.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(100, progress.getInt(main.findViewById(R.id.pv)));
        assertEquals(View.GONE, main.findViewById(R.id.pvout).getVisibility());
        SharedPreferences kept = main.getSharedPreferences("video_wallpaper", Context.MODE_PRIVATE);
        File root = Environment.getExternalStorageDirectory();
        // Both kept paths must sit directly in the external storage root and point at non-empty
        // files.
        for (String key : new String[]{"videoPath", "soundPath"}) {
            File file = new File(kept.getString(key, ""));
            assertEquals(root, file.getParentFile());
            assertTrue(key, file.length() > 0);
        }
    }

    @Test
    public void failedDownloadShowsCancelWhichClosesTheOverlay() {
        // Granting up front lets the click go straight to the download, without a permission
        // request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = startMain().get();
        View overlay = main.findViewById(R.id.pvout);
        View cancel = main.findViewById(R.id.quxiaosetbizhibtn);
        // With the server stopped, the downloads fail, which is the case under test.
        server.stop();

        main.findViewById(R.id.setbizhibtn).performClick();
        // The overlay shows as part of the click itself, before any download has answered.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        waitUntil("the cancel button", () -> cancel.getVisibility() == View.VISIBLE);

        cancel.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, cancel.getVisibility());
    }
}
