/*
 * Registry of live activities, added in BaseActivity.onCreate and removed in onDestroy, so that
 * exit can finish them all at once.
 */
package mbat;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open screens so that exit can finish them all.
 */
public class ExitHelper {
    private static final ExitHelper INSTANCE = new ExitHelper();
    private final List<Activity> activities = new ArrayList<>();

    public static ExitHelper getInstance() {
        return INSTANCE;
    }

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Loops over a copy so that removals made while finishing cannot disturb the loop;
        // activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
