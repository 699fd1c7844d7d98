/*
 * Callbacks a host activity exposes: scheduling a scan after a delay, refreshing navigation,
 * reporting its process source, closing the drawer, and readiness.
 */
package mbat;

import android.app.Activity;

public interface ActivityHost {

    void scheduleScan(long delayMillis);

    void refreshNavigation();

    int getProcessSource();

    void closeDrawer(boolean atEnd);

    Activity getActivity();

    boolean isReady();
}
