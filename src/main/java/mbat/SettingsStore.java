package mbat;

import com.mu.mobile.antivirus.at.App;

/**
 * The preference store (SpUtils) under the name the cooler uses.
 */
public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public void putLong(String key, long value) {
        SpUtils.putLong(App.getAppContext(), key, value);
    }

    public long getLong(String key, long defValue) {
        return SpUtils.getLong(App.getAppContext(), key, defValue);
    }
}
