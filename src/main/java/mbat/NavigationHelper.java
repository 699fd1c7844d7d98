package mbat;

import android.util.Log;

/**
 * Records navigation steps in the log.
 */
public class NavigationHelper {

    public static void onNavigateBack() {
        Log.d("NavigationHelper", "onNavigateBack");
    }
}
