/*
 * Callbacks that the main screen provides to MainPresenter: the activity and its start source,
 * scan scheduling, lifecycle hooks, navigation and gift ad display.
 */
package mbat;

import android.app.Activity;

import com.anti.security.entity.UIBean;

/**
 * What MainPresenter asks of the main screen.
 */
public interface MainActivityView {
    Activity getActivity();

    int getProcessSource();

    void scheduleScan(long delayMillis);

    void initViews();

    void onResumeView();

    void onPauseView();

    void onUsagePermissionGranted();

    void onScoreDialogSkipped();

    void navigateTo(UIBean.NavigateItemType item);

    void displayGiftAd(String unitId, int type, long entryType);
}
