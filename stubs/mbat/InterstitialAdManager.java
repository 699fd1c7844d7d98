// Stand-in for the ad network: records the ad request in the log; no ad is loaded or shown.
package mbat;

import android.util.Log;

public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void load(String unitId, int layoutId, Object listener) {
        Log.i("InterstitialAdManager", unitId);
    }
}
