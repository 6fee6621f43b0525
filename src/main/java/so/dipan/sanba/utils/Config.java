/*
 * Fixed paths on external storage: the storage root and a cache folder under it, both computed
 * when the class loads.
 */
package so.dipan.sanba.utils;

import android.os.Environment;

public class Config {
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";
}
