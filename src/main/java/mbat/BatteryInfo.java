/*
 * Estimates remaining minutes for several uses from the sticky ACTION_BATTERY_CHANGED broadcast.
 * Each public method passes a fixed full-charge minute count to scaled, which multiplies it by
 * level/scale. All of them get 0 when no broadcast is found or the scale is not positive.
 */
package mbat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Time estimates, in minutes, from the battery level (the sticky ACTION_BATTERY_CHANGED
 * broadcast). Each is the full-charge time scaled by the level.
 */
public class BatteryInfo {
    private static final int FULL_SAVE_MINUTES = 120;
    private static final int FULL_PHONE_MINUTES = 20 * 60;
    private static final int FULL_WIFI_MINUTES = 10 * 60;
    private static final int FULL_VIDEO_MINUTES = 8 * 60;

    /**
     * The time the saver adds: [hours, minutes].
     */
    public static List<Integer> getSaveTime(Context context) {
        int minutes = scaled(context, FULL_SAVE_MINUTES);
        List<Integer> list = new ArrayList<>();
        // Splits the total into whole hours and leftover minutes: at level 50 of 100, 120 * 50 /
        // 100 = 60 gives [1, 0], and at level 37 the 44 minutes give [0, 44].
        list.add(minutes / 60);
        list.add(minutes % 60);
        return list;
    }

    public static int getPhoneTime(Context context) {
        return scaled(context, FULL_PHONE_MINUTES);
    }

    public static int getWifiTime(Context context) {
        return scaled(context, FULL_WIFI_MINUTES);
    }

    public static int getVideoTime(Context context) {
        return scaled(context, FULL_VIDEO_MINUTES);
    }

    private static int scaled(Context context, int fullMinutes) {
        // Passing a null receiver registers nothing and only returns the last sticky battery
        // intent, or null.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Multiplies before dividing so integer division keeps the precision: 1200 * 37 / 100 =
        // 444, whereas 37 / 100 alone would be 0.
        return scale > 0 ? fullMinutes * level / scale : 0;
    }
}
