/*
 * Keeps the privacy consent flag in MMKV through MMKVUtils. A read with nothing stored gives
 * false, so a fresh install counts as not agreed.
 */
package so.dipan.sanba.utils;

/**
 * 应用设置（保存在 MMKV 中）
 */
public final class SettingUtils {

    /**
     * 是否同意隐私政策
     */
    private static final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key";

    private SettingUtils() {
    }

    public static boolean isAgreePrivacy() {
        return MMKVUtils.getBoolean(IS_AGREE_PRIVACY_KEY, false);
    }

    public static void setIsAgreePrivacy(boolean isAgreePrivacy) {
        MMKVUtils.put(IS_AGREE_PRIVACY_KEY, isAgreePrivacy);
    }
}
