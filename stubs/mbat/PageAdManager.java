// Stand-in for the ad network: records the ad request in the log; no ad is loaded or shown.
package mbat;

import android.util.Log;

public class PageAdManager {
    private static final PageAdManager INSTANCE = new PageAdManager();

    public static PageAdManager getInstance() {
        return INSTANCE;
    }

    public void prepare(String unitId) {
        Log.i("PageAdManager", unitId);
    }
}
