// Stand-in for the ad network: records the ad request in the log; no ad is loaded or shown.
package mbat;

import android.util.Log;

public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void preload(String unitId) {
        Log.i("StatsReporter", unitId);
    }
}
