/*
 * Singleton front for SpUtils that uses App's application context, so callers without a Context
 * can read and write longs and the first-scan and protection flags.
 */
package mbat;

import com.mu.mobile.antivirus.at.App;

/**
 * The preference store (SpUtils) for callers without a Context.
 */
public class Preferences {
    private static final Preferences INSTANCE = new Preferences();

    public static Preferences getInstance() {
        return INSTANCE;
    }

    public long getLong(String key, Long defValue) {
        return SpUtils.getLong(App.getAppContext(), key, defValue);
    }

    public void putLong(String key, long value) {
        SpUtils.putLong(App.getAppContext(), key, value);
    }

    /**
     * Both flags default to true when never stored, so a fresh install counts as a first scan with
     * protection on.
     */
    public boolean isFirstScan() {
        return SpUtils.getBoolean(App.getAppContext(), "IS_FIRST_SCAN", true);
    }

    public void setFirstScan(boolean firstScan) {
        SpUtils.putBoolean(App.getAppContext(), "IS_FIRST_SCAN", firstScan);
    }

    public boolean isProtectionEnabled() {
        return SpUtils.getBoolean(App.getAppContext(), "PROTECTION_ENABLED", true);
    }
}
