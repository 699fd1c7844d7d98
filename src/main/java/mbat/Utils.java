/*
 * Splits byte counts into a display number and a separate 1024-based unit, both derived from the
 * same unit index. Also checks whether usage access has been granted.
 */
package mbat;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.Locale;

public class Utils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Divides by 1024 until the value is below 1024 or TB is reached. 1536 stops at 1 (KB) and
     * 2097152 at 2 (MB); anything past 1024 TB stays in TB.
     */
    private static int unitIndex(long size) {
        int index = 0;
        double value = size;
        while (value >= 1024 && index < UNITS.length - 1) {
            value /= 1024;
            index++;
        }
        return index;
    }

    /**
     * The number part of a size: 1536 gives "1.5" (with formatSizeUnit "KB").
     */
    public static String formatSizeNumber(long size) {
        int index = unitIndex(size);
        double value = size / Math.pow(1024, index);
        // Bytes print as the exact integer, and larger units print with one decimal and a dot
        // separator; 2097152 gives "2.0". Rounding can show a full unit: 1048575 picks KB but
        // prints "1024.0".
        return index == 0 ? String.valueOf(size) : String.format(Locale.US, "%.1f", value);
    }

    public static String formatSizeUnit(long size) {
        return UNITS[unitIndex(size)];
    }

    /**
     * Usage access exists from API 21.
     */
    public static boolean isPermissionSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Whether the app has usage access.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean hasPermission(Context context) {
        // AppOpsManager's usage-stats op is unavailable below API 21, so those versions report
        // false without calling it.
        if (!isPermissionSupported(context)) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT reads as not granted here.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}
