/*
 * Permission checks: usage access goes to Utils.hasPermission, and the rationale check asks
 * ActivityCompat whether to explain a runtime permission first.
 */
package mbat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {
    public static boolean hasUsageAccess(Context context) {
        return Utils.hasPermission(context);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
