/*
 * Turns ActivityManager's running app processes into ProcessInfo entries, one per package each
 * process reports. The entries are built fresh on every call, and the order follows the system's
 * process list.
 */
package mbat;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the running processes, one entry per package each process hosts. Nothing is filtered here.
 */
public class ProcessScanner {

    public static List<ProcessInfo> getRunningProcesses(Context context) {
        List<ProcessInfo> result = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, so that case gives an empty list rather than
        // failing in the loop.
        if (processes == null) {
            return result;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process with a null pkgList still yields one entry, named after its process.
            // Nothing is deduplicated, so a package hosted by two processes appears twice.
            String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName};
            for (String pkg : packages) {
                result.add(new ProcessInfo(pkg));
            }
        }
        return result;
    }
}
