// Stand-in for the launcher icon badge service: logs the states it is given.
package mbat;

import android.app.Activity;
import android.util.Log;

public class IconBadge {
    public static void begin() {
        Log.i("IconBadge", "begin");
    }

    public static void attach(Activity activity) {
        Log.i("IconBadge", "attach " + activity.getClass().getSimpleName());
    }

    public static void setProtectionState(int state) {
        Log.i("IconBadge", "protection " + state);
    }

    public static void setPermissionState(int state) {
        Log.i("IconBadge", "permission " + state);
    }
}
