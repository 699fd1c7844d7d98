/*
 * Thin wrapper that forwards string reads and writes to SpUtils, using the application context.
 */
package mbat;

import android.content.Context;

/**
 * The preference store (SpUtils) under the name the presenter uses.
 */
public class ConfigStore {
    private final Context context;

    private ConfigStore(Context context) {
        // Keeps the application context rather than the caller's, so a held wrapper does not keep
        // an activity alive.
        this.context = context.getApplicationContext();
    }

    public static ConfigStore getInstance(Context context) {
        return new ConfigStore(context);
    }

    public void putString(String key, String value) {
        SpUtils.putString(context, key, value);
    }

    public String getString(String key, String defValue) {
        return SpUtils.getString(context, key, defValue);
    }
}
