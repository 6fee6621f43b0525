/*
 * Static helpers over MMKV's default instance. Booleans are stored as booleans, any other value as
 * its toString text, and a null value deletes the key, so numbers come back only through
 * getString, as text.
 */
package so.dipan.sanba.utils;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 存储工具类（MMKV.initialize 在 XBasicLibInit 中调用）
 */
public final class MMKVUtils {

    private MMKVUtils() {
    }

    /**
     * Fetched on every call; MMKV.initialize must have run before any helper here is used.
     */
    private static MMKV getMMKV() {
        return MMKV.defaultMMKV();
    }

    /**
     * 存储值：Boolean 按布尔值存，其他按字符串存；null 即删除
     */
    public static void put(String key, Object value) {
        if (value == null) {
            remove(key);
        } else if (value instanceof Boolean) {
            getMMKV().encode(key, (Boolean) value);
        } else {
            getMMKV().encode(key, value.toString());
        }
    }

    /**
     * 取字符串；不存在时返回 defaultValue 本身（调用处用 != "" 判断）
     */
    public static String getString(String key, String defaultValue) {
        return getMMKV().decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getMMKV().decodeBool(key, defaultValue);
    }

    public static void remove(String key) {
        getMMKV().removeValueForKey(key);
    }
}
