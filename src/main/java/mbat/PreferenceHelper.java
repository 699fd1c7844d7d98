package mbat;

import android.content.Context;

/**
 * The preference store (SpUtils) under the name the cooler uses.
 */
public class PreferenceHelper {
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return SpUtils.getBoolean(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SpUtils.putBoolean(context, key, value);
    }
}
