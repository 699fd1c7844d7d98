package mbat;

import android.app.Activity;

public interface ActivityHost {

    /**
     * The delay is in milliseconds. The rescan intent passes 300.
     */
    void scheduleScan(long delayMillis);

    void finish2();

    int getProcessType();

    void setRefreshing(boolean stats);

    Activity getActivity();

    boolean isReady();
}
