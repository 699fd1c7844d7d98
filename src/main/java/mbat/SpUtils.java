/*
 * Wraps one private SharedPreferences file in static typed getters and putters. Each method takes
 * a Context only to open that file, and writes go through apply().
 */
package mbat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store. Preferences, PreferenceHelper, SettingsStore and ConfigStore
 * read and write the same file through this class.
 */
public class SpUtils {
    private static final String FILE = "mbat_config";

    /**
     * The file is reopened by name on each call. Android returns the same SharedPreferences
     * instance per name within a process, so all callers share one in-memory copy.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static String readString(Context context, String key) {
        // A missing key reads as the empty string rather than null.
        return getString(context, key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background. A later read in
        // this process sees the value, but no success result comes back.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key stored under another type throws ClassCastException instead of returning the
     * default, for example getInt on a key written with putLong.
     */
    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
