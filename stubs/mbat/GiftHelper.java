// Stand-in for the ad network's gift box ad: records the request in the log; no ad is shown.
package mbat;

import android.util.Log;

public class GiftHelper {
    private static final GiftHelper INSTANCE = new GiftHelper();

    public static GiftHelper getInstance() {
        return INSTANCE;
    }

    public void show(String unitId, int color, long entryType) {
        Log.i("GiftHelper", unitId);
    }
}
