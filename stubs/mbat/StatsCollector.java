// Stand-in for the statistics server's collector: logs each report it is given; nothing is sent.
package mbat;

import android.util.Log;

public class StatsCollector {
    private static void log(String report, String value) {
        Log.i("StatsCollector", report + " " + value);
    }

    public static void reportCleanClick(String value) {
        log("clean_click", value);
    }

    public static void reportHomeShown() {
        log("home_shown", "");
    }

    public static void reportHomeState(String state) {
        log("home_state", state);
    }

    public static void reportScanResult(String json) {
        log("scan_result", json);
    }

    public static void reportScanStopped() {
        log("scan_stopped", "");
    }

    public static void reportStopDialogShown() {
        log("stop_dialog_shown", "");
    }
}
