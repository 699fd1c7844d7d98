package mbat;

import android.app.ActivityManager;
import android.content.Context;

import com.mu.mobile.antivirus.at.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Decides which packages may be ended and ends them.
 */
public class ProcessManager {
    private static final Set<String> SYSTEM_PACKAGES = new HashSet<>(Arrays.asList(
            "android", "system", "com.android.systemui", "com.android.phone"));

    /**
     * This app itself and the core system packages are never ended.
     */
    public static boolean isIgnored(String packageName) {
        return packageName == null || SYSTEM_PACKAGES.contains(packageName)
                || packageName.equals(App.getAppContext().getPackageName());
    }

    public static void killProcess(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(packageName);
    }

    /**
     * The packages of the running processes less the ignored ones, each once.
     */
    public static List<String> getEndablePackages(Context context) {
        Set<String> packages = new LinkedHashSet<>();
        for (ProcessInfo info : ProcessScanner.getRunningProcesses(context)) {
            if (!isIgnored(info.getPackageName())) {
                packages.add(info.getPackageName());
            }
        }
        return new ArrayList<>(packages);
    }
}
