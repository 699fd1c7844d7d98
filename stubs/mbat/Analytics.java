// Stand-in for the analytics service: logs each event it is given; nothing is sent.
package mbat;

import android.util.Log;

public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        Log.i("Analytics", event);
    }

    public void logEventLabel(String event, String label) {
        Log.i("Analytics", event + " " + label);
    }

    public void logEventValue(String event, int value) {
        Log.i("Analytics", event + " " + value);
    }

    public void logEventValue(String event, String value) {
        Log.i("Analytics", event + " " + value);
    }

    public void trackEvent(String event, String value) {
        Log.i("Analytics", event + " " + value);
    }
}
