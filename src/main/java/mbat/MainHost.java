package mbat;

import android.app.Activity;

import com.anti.security.entity.UIBean;
import com.mu.mobile.antivirus.at.act.MainActivity;

/**
 * Serves MainPresenter as its MainActivityView, forwarding to the activity's ActivityHost members
 * (and to MainActivity's own public methods where the host is the main screen).
 */
public class MainHost implements MainActivityView {
    private final ActivityHost host;

    public MainHost(ActivityHost host) {
        this.host = host;
    }

    @Override
    public Activity getActivity() {
        return host.getActivity();
    }

    @Override
    public int getProcessSource() {
        return host.getProcessSource();
    }

    @Override
    public void scheduleScan(long delayMillis) {
        host.scheduleScan(delayMillis);
    }

    /**
     * MainActivity binds its views itself in onCreate, right after the presenter's onCreate.
     */
    @Override
    public void initViews() {
    }

    /**
     * Back on screen: the drawer's list is rebuilt.
     */
    @Override
    public void onResumeView() {
        if (host.isReady()) {
            host.refreshNavigation();
        }
    }

    @Override
    public void onPauseView() {
    }

    /**
     * Same permission state that MainActivity.initSettings reports when access is already given.
     */
    @Override
    public void onUsagePermissionGranted() {
        IconBadge.setPermissionState(1);
    }

    @Override
    public void onScoreDialogSkipped() {
    }

    /**
     * Opens the item's screen the way its home card does, then closes the drawer (the end one).
     */
    @Override
    public void navigateTo(UIBean.NavigateItemType item) {
        if (item != null && host instanceof MainActivity) {
            MainActivity activity = (MainActivity) host;
            switch (item) {
                case JUNK_CLEAN:
                    activity.openJunkClean();
                    break;
                case PHONE_BOOST:
                    activity.openPhoneBoost();
                    break;
                case BATTERY_SAVER:
                    activity.openBattery();
                    break;
                case CPU_COOLER:
                    activity.openCpuCool();
                    break;
            }
        }
        host.closeDrawer(true);
    }

    @Override
    public void displayGiftAd(String unitId, int type, long entryType) {
        GiftHelper.getInstance().show(unitId, type, entryType);
    }
}
