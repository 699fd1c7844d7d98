/*
 * Presenter that turns main-screen lifecycle calls into calls on a MainActivityView and shared app
 * state. onCreate marks the first launch as done, handles the launch intent, reports a page-show
 * event, reads and logs screen size, and builds the home card list. handleIntent refreshes the
 * MainStateManager singleton on every call, then acts on a type string in the intent: it may
 * record the first scan time and open the rating dialog, or schedule a rescan. Permission results
 * can switch off further permission requests through the same MainStateManager. onExit sets the
 * global exiting flag before sending the reports for popup, notification and card state.
 */
package mbat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.anti.security.constant.Constant;
import com.anti.security.entity.UIBean;
import com.anti.security.view.card.model.BaseHomeCardData;
import com.mu.mobile.antivirus.R;
import com.mu.mobile.antivirus.at.App;

import dr.security.drlibrary.LibConstants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.dragonboy.alog.ALog;

public class MainPresenter implements MainView {
    String tag = "MainPresenter";
    /**
     * Card statistics sent on exit; the report is skipped when the list is empty.
     */
    List<LibConstants.AnalyseMainCardEnum> analyseCards = new ArrayList<LibConstants.AnalyseMainCardEnum>();
    MainActivityView view;
    /**
     * Date-only pattern, so FIRST_SCAN_TIME keeps the day but no time of day.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public MainPresenter(MainActivityView view) {
        this.view = view;
    }

    private void markFirstLaunch() {
        // Runs at the start of onCreate, so any read after the first start sees the main screen as
        // already opened.
        SpUtils.putBoolean(view.getActivity(), "first_launch_main", false);
    }

    private List<BaseHomeCardData> homeCards = new ArrayList<>();

    /**
     * 初始化主页UI数据
     */
    private void loadCards() {

        // Cards go in by insertion order: net, kill, then scan, clean, boost and battery, the last
        // four built with a null argument.
        homeCards.add(HomeCardFactory.createNetCard());

        homeCards.add(HomeCardFactory.createKillCard());

        homeCards.add(HomeCardFactory.createScanCard((String) null));
        homeCards.add(HomeCardFactory.createCleanCard((String) null));
        homeCards.add(HomeCardFactory.createBoostCard((String) null));
        homeCards.add(HomeCardFactory.createBatteryCard((String) null));

    }

    @Override
    public void onResume() {
        view.onResumeView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 is handled; resultCode and data are ignored and usage access is
        // checked again directly, so the view hears of it only when the permission is really held.
        switch (requestCode) {
            case 2:
                if (PermissionUtils.hasUsageAccess(view.getActivity())) {
                    view.onUsagePermissionGranted();
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (Build.VERSION.SDK_INT >= 23) {
                    // An empty result array, which Android gives when the request is cancelled,
                    // skips both the denial handling and the usage check.
                    if (grantResults != null && grantResults.length > 0) {
                        for (int i = 0; i < grantResults.length; i++) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                // permissions[i] pairs with grantResults[i]; any denied permission
                                // with no rationale to show stops later requests for the whole
                                // app.
                                if (!PermissionUtils.shouldShowRationale(view.getActivity(), permissions[i])) {
                                    // 不再弹窗
                                    MainStateManager.getInstance().setPermissionRequestable(false);
                                }
                            }
                        }
                        // Checked once after the loop, whatever the individual results were.
                        if (PermissionUtils.hasUsageAccess(view.getActivity())) {// 使用权权限获取成功
                            view.onUsagePermissionGranted();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Intent intent) {
        markFirstLaunch();
        // Runs after markFirstLaunch and before the views are set up, so intent handling cannot
        // depend on initialized views.
        handleIntent(intent);//启动首页，先处理相关意图
        // 主页访问上报
        EventReporter.getInstance().report("main_page_show");

        DisplayMetrics dm = new DisplayMetrics();
        view.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        view.initViews();
        // Pixel size times density, e.g. 1080 px at density 3.0 gives 3240; both values are used
        // only in the log line.
        float scaledWidth = dm.density * dm.widthPixels;
        float scaledHeight = dm.density * dm.heightPixels;

        ALog.d(tag, 2, "screen wh:" + scaledWidth + "  " + scaledHeight + "  " + view.getActivity().getResources().getDimension(R.dimen.home_txt_margin_size) + " " + view.getActivity().getResources().getDisplayMetrics().density);
        loadCards();
    }

    @Override
    public void onPause() {
        view.onPauseView();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Launches from the persistent-push source show the local notification first, passing
        // false.
        if (view.getProcessSource() == Constant.ProcessKey.ProcessTypeFromSource.persistPush) {
            LocalNotifier.show(view.getActivity(), false);
        }
        // Runs for every call, including a null intent.
        MainStateManager.getInstance().refresh();
        if (intent != null) {
            String type = intent.getStringExtra(Constant.IntentAction.INTNT_TYPE);
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("com.mu.mobile.antivirus.INTNT_TYPE_SCORE_DIALOG")) {

                    // A missing extra reads as 0 and takes the skip path.
                    int questionNum = intent.getIntExtra("com.mu.mobile.antivirus.PARAMS_QUESTION_NUM", 0);

                    if (questionNum <= 0) {
                        view.onScoreDialogSkipped();
                    } else {
                        //记录首次扫描时间点
                        String scanTime = SpUtils.getString(App.getAppContext(), "FIRST_SCAN_TIME", "");
                        // Written only once; later scans keep the first day, which ScoreManager
                        // uses for its 24-hour wait.
                        if (TextUtils.isEmpty(scanTime)) {
                            SpUtils.putString(App.getAppContext(), "FIRST_SCAN_TIME", dateFormat.format(new Date()));
                            ALog.d("ScoreManager", 4, "记录首次扫描时间点 ：" + dateFormat.format(new Date()));
                        }

                        // Besides deciding, this call can turn on action counting when its time
                        // check passes, even when it returns false.
                        if (ScoreManager.getInstance(view.getActivity()).shouldShowScoreDialog()) {

                            ScoreDialog dialog = new ScoreDialog(view.getActivity());
                            dialog.setQuestionNum(questionNum);
                            dialog.show();

                        } else {
                            view.onScoreDialogSkipped();
                        }
                    }
                } else if (type.equals("com.mu.mobile.antivirus.INTNT_TYPE_RESCAN")) {
                    // Rescan is started 300 ms later through the view instead of immediately.
                    view.scheduleScan(300L);
                } else if (type.equals("com.mu.mobile.antivirus.INTNT_TYPE_OPEN_APPLOCKER")) {

                } else if (type.equals("com.mu.mobile.antivirus.INTNT_TYPE_OPEN_APPLOCKER_SNOOPER")) {

                }
            }
        }
    }

    @Override
    public void onExit() {
        // Set before the reports so other code can already see the app as exiting.
        AppExitState.getInstance().setExiting(true);
        // Reports "0" when the outer popup is closed and "1" otherwise; notification state is
        // stored the other way round, "1" when enabled.
        StatsUploader.reportOuterPopupState(OuterPopupSettings.isOuterPopupClosed(view.getActivity()) ? "0" : "1");
        ConfigStore.getInstance(view.getActivity()).putString("app_nf_open_status", NotificationUtils.isNotificationEnabled(view.getActivity()) ? "1" : "0");
        LocalNotifier.onMainExit(view.getActivity());

        if (analyseCards.size() > 0) {
            StatsUploader.reportMainCards(analyseCards);
        }
    }

    @Override
    public void onclick(UIBean.NavigateItemType item) {
        view.navigateTo(item);
    }

    @Override
    public void showGiftAd(String unitId, int type, long entryType) {
        view.displayGiftAd(unitId, type, entryType);
    }
}
