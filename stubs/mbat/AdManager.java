// Stand-in for the ad network: records the ad request in the log; no ad is loaded or shown.
package mbat;

import android.util.Log;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(String unitId, int layoutId, Object listener) {
        Log.i("AdManager", unitId);
    }
}
