/*
 * Runs a CPU-cooling screen. On create it starts a repeating scan-bar animation on the UI thread
 * and runs scanCpu on the "cooler cpu" executor. scanCpu reads the temperature, gathers running
 * processes that are not ignored, and posts the list and a background colour fade back through
 * handler. When the delayed scan end finds the scan animator still running, it shows the
 * temperature and either slides in the process list with a cool-down button or, for an empty list,
 * opens ResultSafetyActivity. The button drives killRunnable, which ends the selected processes
 * row by row before opening that result page. Fields such as temperature, processList and
 * isScanning are shared between the worker thread, handler callbacks and animator listeners.
 */
package com.mu.mobile.antivirus.at.act;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.anti.security.constant.Constant;
import com.anti.security.entity.AppEntity;
import com.anti.security.event.ScanResultEvent;
import com.anti.security.mgr.ScanManager;
import com.facebook.rebound.SpringSystem;
import com.mu.mobile.antivirus.R;
import com.mu.mobile.antivirus.at.v.ProgressButton;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import mbat.BaseScanActivity;
import mbat.InterstitialAdManager;
import mbat.ProcessListAdapter;
import mbat.PageAdManager;
import mbat.ScoreManager;
import mbat.SettingsStore;
import mbat.ScanTask;
import mbat.AppInfoUtils;
import mbat.Analytics;
import mbat.NamedExecutor;
import mbat.PreferenceHelper;
import mbat.RandomUtils;
import mbat.NavigationHelper;
import mbat.ProcessInfo;
import mbat.ProcessManager;
import mbat.ProcessScanner;
import mbat.CpuTemperatureReader;

import org.dragonboy.alog.ALog;

public class CpuCoolActivity extends BaseScanActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private View headLayout;
    private View resultLayout;
    private View dialogView1;
    private View dialogView2;
    private ProgressButton cleanButton;
    private View cleanBtnView;
    private ClipDrawable batteryLevel;
    private View scanMainResult;
    private View scanAniView;
    private View titleLine;
    private TextView dotText;
    private TextView scanResultTips;
    private TextView temperatureText;
    private TextView unitText;
    private RecyclerView appList;
    private ProcessListAdapter appAdapter;

    private List<AppEntity.ProcessInfoWrapper> processList;
    /**
     * Time of the last accepted clean-button press. onClick drops presses that arrive within 2000
     * ms of it.
     */
    long lastClickTime = 0l;
    /**
     * Extra pixels of scan-bar travel counted at both ends of the path. loadDimensions resets it
     * to 50 before each animation.
     */
    float offset = 50;
    private ImageView batteryBg = null;

    /**
     * The clean-button container starts GONE and the result tips start INVISIBLE. They appear only
     * through showScanResult and startSlideAnimations.
     */
    private void initViews() {
        scanning = false;
        // 顶部背景显示
        batteryScanView = findViewById(R.id.battery_scan);
        // 顶部显示状态栏
        dialogView1 = findViewById(R.id.battery_dialog_view_1);
        dialogView2 = findViewById(R.id.battery_dialog_view_2);


        barView = findViewById(R.id.bar);
        toolbar = (Toolbar) findViewById(R.id.battery_scan_toolbar);
        toolbar.setTitle("");
        headLayout = findViewById(R.id.rl_head);
        setSupportActionBar(toolbar);
        Toolbar cooltoolbar = (Toolbar) findViewById(R.id.toolbar);
        // The inner toolbar's back arrow leaves through goBack. dismiss has an empty body, so it
        // adds nothing here.
        cooltoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.onNavigateBack();
                dismiss();
                goBack();
            }
        });

        dotText = (TextView) findViewById(R.id.battery_dot);
        scanResultTips = (TextView) findViewById(R.id.tv_scan_result_tips);
        temperatureText = (TextView) findViewById(R.id.tv_temprature);
        unitText = (TextView) findViewById(R.id.tv_unit);
        appList = (RecyclerView) findViewById(R.id.recycler_scan_cpu);
        recyclerContainer = findViewById(R.id.view_recycler);
        cleanButton = (ProgressButton) findViewById(R.id.clean_btn);
        cleanButton.setBtnTitle(getResources().getString(R.string.do_cool_down));
        cleanBtnView = findViewById(R.id.clean_btn_view);
        batteryBg = (ImageView) findViewById(R.id.battery_bg);
        // The cast requires battery_bg's drawable to be a ClipDrawable. Its level (0 to 10000)
        // sets how much of the battery image shows, and startBatteryAnimation drives it.
        batteryLevel = (ClipDrawable) batteryBg.getDrawable();
        scanMainResult = findViewById(R.id.scan_main_result);
        titleLine = findViewById(R.id.title_line);
        scanAniView = findViewById(R.id.scan_ani_view);
        cleanButton.setOnClickListener(this);
        cleanBtnView.setVisibility(View.GONE);
        resultLayout = findViewById(R.id.rl_result);
        scanResultTips.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from the executor thread in startScan, so every view change in here is posted through
     * handler to the UI thread.
     */
    private void scanCpu() {
        ScanManager.getInstance().setProcessType(AppEntity.ProcessType.CPU_COOLER);
        long start = System.currentTimeMillis();
        // The preference defaults to true, so only the first scan reports "1". It is then stored
        // as false, and later scans report "0".
        if (PreferenceHelper.getBoolean(this, "cpu_fist_scan", true)) {
            Analytics.getInstance().trackEvent("cpu_fist_scan", "1");
        } else {
            Analytics.getInstance().trackEvent("cpu_fist_scan", "0");
        }
        PreferenceHelper.putBoolean(this, "cpu_fist_scan", false);
        Analytics.getInstance().trackEvent("app_scan_action", "app_scan_cpu");

        long startTs = System.currentTimeMillis();
        isScanning = true;
        // A reading of 50 or less is replaced by the value RandomUtils.between(50, 60) returns.
        temperature = CpuTemperatureReader.getTemperature();
        if (temperature <= 50) {
            temperature = RandomUtils.between(50, 60);
        }
        // 显示应用列表
        List<ProcessInfo> processinfolist = ProcessScanner.getRunningProcesses(this);
        // Each running process is wrapped with its icon. Packages that ProcessManager ignores are
        // skipped, and duplicates are detected through ProcessInfoWrapper.equals.
        final List<AppEntity.ProcessInfoWrapper> scanedSystemIconList = new ArrayList<>();
        int size = processinfolist.size();
        for (int i = 0; i < size; i++) {
            AppEntity.ProcessInfoWrapper infoWrapper = new AppEntity.ProcessInfoWrapper();
            ProcessInfo processInfo = processinfolist.get(i);
            infoWrapper.processInfo = processInfo;
            infoWrapper.appIcon = AppInfoUtils.getAppIcon(this, processInfo.getPackageName());
            // 过滤不需要显示的包名
            if (!scanedSystemIconList.contains(infoWrapper)) {
                if (!ProcessManager.isIgnored(processInfo.getPackageName())) {
                    scanedSystemIconList.add(infoWrapper);
                } else {
                    continue;
                }
            }
        }

        // 不足3个时再补足到3个
        if (scanedSystemIconList.size() < 3) {
            for (int i = 0; i < size; i++) {
                AppEntity.ProcessInfoWrapper infoWrapper = new AppEntity.ProcessInfoWrapper();
                ProcessInfo processInfo = processinfolist.get(i);
                infoWrapper.processInfo = processInfo;
                infoWrapper.appIcon = AppInfoUtils.getAppIcon(this, processInfo.getPackageName());
                if (!scanedSystemIconList.contains(infoWrapper)) {
                    if (!ProcessManager.isIgnored(processInfo.getPackageName())) {
                        scanedSystemIconList.add(infoWrapper);
                    } else {
                        continue;
                    }
                }
                // The early exit triggers only when an addition makes the size exactly 3.
                if (scanedSystemIconList.size() == 3) {
                    break;
                }
            }
        }

        // The same list object is reused across scans and cleared in place. onDestroy clears this
        // same reference.
        if (processList != null) {
            processList.clear();
        } else {
            processList = new ArrayList<>();
        }
        processList.addAll(scanedSystemIconList);
        // The adapter and layout manager are created on the UI thread, because the RecyclerView
        // may only be touched there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                appAdapter = new ProcessListAdapter(CpuCoolActivity.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(CpuCoolActivity.this);
                appList.setLayoutManager(layoutManager);
                appList.setAdapter(appAdapter);
                appAdapter.setData(processList);
                appList.setItemAnimator(new DefaultItemAnimator());
            }
        });
        // Aims for about 3 s from startTs. If building the list took 400 ms, duration is 2600. If
        // it took 1700 ms, 1300 is below SCAN_DURATION_MIN (1500), so duration becomes 2000.
        long duration = 3000 - (System.currentTimeMillis() - startTs);
        if (duration < SCAN_DURATION_MIN) {
            duration = 2000l;
        }
        // Fades from blue_main to red_main when temperature is above 50, and to yellow_main
        // otherwise. Because startColor is blue_main, a yellow end still animates.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startColor = ContextCompat.getColor(CpuCoolActivity.this, R.color.blue_main);
                endColor = ContextCompat.getColor(CpuCoolActivity.this, R.color.blue_main);
                if (temperature > 50) {
                    endColor = ContextCompat.getColor(CpuCoolActivity.this, R.color.red_main);
                } else {
                    endColor = ContextCompat.getColor(CpuCoolActivity.this, R.color.yellow_main);
                }
                animateBackground(startColor, endColor);
            }
        });

        long costTime = System.currentTimeMillis() - start;
        Analytics.getInstance().logEventValue("app_scaned_cpu_time", costTime + "");
        Analytics.getInstance().logEventValue("app_scaned_cpu_app_num", processList.size() + "");
        // Clearing isScanning stops dotTickRunnable from rescheduling itself. The result appears
        // only if the scan animator is still running. It lasts 11 cycles of 1500 ms (16.5 s),
        // longer than any duration here, so it is normally cancelled in this callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isScanning = false;
                temperatureText.setText(ScanManager.getInstance().convertTemperature(temperature) + "");
                ALog.d("BaseActivity", 2, "temprature:" + temperature + "  " + ScanManager.getInstance().convertTemperature(temperature));
                unitText.setText(ScanManager.getInstance().getTemperatureUnit());
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                    if (processList.size() > 0) {
                        showScanResult();
                    } else {
                        openResultPage();
                    }
                }
            }
        }, duration);
    }

    /**
     * Scan-bar animator built in startBatteryAnimation. The delayed callback in scanCpu checks and
     * cancels it.
     */
    ObjectAnimator animator;

    Integer startColor;
    Integer endColor;

    /**
     * ArgbEvaluator interpolates each colour channel separately over 1000 ms, and scanAniView and
     * barView are repainted on each frame. intValue is compared because != on two Integer objects
     * compares references.
     */
    private void animateBackground(Integer startColor, Integer endColor) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        // Equal colours skip the animation.
        if (startColor.intValue() != endColor.intValue()) {
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scanAniView.setBackgroundColor((Integer) animation.getAnimatedValue());
                    barView.setBackgroundColor((Integer) animation.getAnimatedValue());
                }
            });
            colorAnimation.setDuration(1000);
            colorAnimation.start();
        }
    }

    /**
     * cleanPending blocks a second kill pass. Only resetFlags clears it, and resetFlags is reached
     * from resetScanState. The start time is stored under CPU_COOLER_LAST_TIME before the kills
     * begin.
     */
    private void cleanCPU() {
        if (cleanPending) {
            return;
        }
        cleanPending = true;
        SettingsStore.getInstance().putLong("CPU_COOLER_LAST_TIME", System.currentTimeMillis());
        startClean();
    }


    private void dismiss() {
    }

    /**
     * The animation starts on the UI thread first. scanCpu then runs on the named executor, so
     * process enumeration and icon loading stay off the main thread.
     */
    private void startScan() {
        startBatteryAnimation();
        NamedExecutor.get("cooler cpu").execute(new Runnable() {
            @Override
            public void run() {
                scanCpu();
            }
        });
    }

    private float headHeight = 0;
    private float footHeight = 0;
    /**
     * The distance the scan bar covers inside the scan area, derived in loadDimensions and used as
     * the divisor for the battery level.
     */
    private float travelRange = 0;
    private float scanHeight = 0;
    private View barView;
    private View batteryScanView;
    private ScanTask scanTask = null;
    private float itemMargin = 0;
    private float scanAniHeight = 0;
    // 是否正在扫描。true: 正在扫描，false:没有扫描
    private boolean isScanning = false;
    /**
     * Set when a clean starts, so that a repeated tap cannot start killRunnable twice.
     */
    private boolean cleanPending = false;
    private View recyclerContainer;

    /**
     * getDimension returns pixels. Example: with scanAniHeight 600, headHeight 150 and footHeight
     * 120, travelRange = 600 - 150 - 120 - 100 = 230.
     */
    private void loadDimensions() {
        scanAniHeight = getResources().getDimension(R.dimen.cpu_cool_scan_ani_height);
        scanHeight = getResources().getDimension(R.dimen.cpu_cool_scan_scan_height);
        headHeight = getResources().getDimension(R.dimen.cpu_cool_scan_head);
        footHeight = getResources().getDimension(R.dimen.cpu_cool_scan_foot);
        itemMargin = getResources().getDimension(R.dimen.safe_last_item_margin);
        travelRange = scanAniHeight - headHeight - footHeight - 100;
        offset = 50;
    }

    private int dotCount = 1;
    /**
     * Cycles ".", "..", "..." on each tick. The first tick comes 400 ms after the animation
     * starts, and later ticks come 300 ms apart while isScanning is true.
     */
    Runnable dotTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (isScanning) {
                if (dotCount == 1) {
                    dotText.setText(".");
                    dotCount = 2;
                } else if (dotCount == 2) {
                    dotText.setText("..");
                    dotCount = 3;
                } else if (dotCount == 3) {
                    dotText.setText("...");
                    dotCount = 1;
                }
                handler.postDelayed(dotTickRunnable, 300);
            }
        }
    };

    private boolean scanning = false;

    /**
     * travelLength = travelRange + 2*offset + 2*itemMargin. The bar moves from 0 up to
     * -(itemMargin + travelLength) and back in 1500 ms, and a repeat count of 10 gives 11 cycles.
     */
    private void startBatteryAnimation() {
        loadDimensions();
        final float travelLength = travelRange + offset * 2 + itemMargin * 2;
        // batteryScanView 属性动画
        animator = ObjectAnimator.ofFloat(batteryScanView, "translationY", 0, -(itemMargin + travelLength), 0);
        animator.setRepeatCount(10);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        // The lower bound below which the battery level is forced to empty. It is computed once,
        // outside the per-frame listener.
        final float limit = footHeight - scanHeight;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The sign is dropped, and 2*itemMargin + offset is subtracted so that value
                // starts counting where the bar enters the scan area. Example: itemMargin 10,
                // offset 50 and |translation| 185 give value 115.
                float value = Math.abs(Float.parseFloat(animation.getAnimatedValue().toString()));
                value = value - 2 * itemMargin - offset;
                ALog.d("BaseActivity", 4, "battery value: " + value);
                // progressDirection becomes 0 while value grows and 1 while it shrinks. An
                // unchanged value keeps the previous direction.
                if (value > lastProgress) {
                    progressDirection = 0;
                } else if (value < lastProgress) {
                    progressDirection = 1;
                }
                lastProgress = value;

                float total = travelLength + scanHeight;
                // Continuing the example with travelRange 230: 115/230 = 0.5, so the level is 5000
                // and half the image shows. Outside 0..total, the level drops to 0 only when value
                // is below footHeight - scanHeight. Otherwise the previous level stays.
                if (0 <= value && value <= total) {
                    float level = value / travelRange;
                    batteryLevel.setLevel((int) (level * 10000));
                } else if (limit > value) {
                    batteryLevel.setLevel(0);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // 开始扫描动画时设置状态为正在扫描
                isScanning = true;
                // The dots start 400 ms after the bar starts moving. Until then dotText keeps its
                // layout text.
                handler.postDelayed(dotTickRunnable, 400);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * A temperature of 50 or more shows cpu_scaned_tip, and anything lower shows
     * cpu_temprature_up.
     */
    private void showScanResult() {
        Analytics.getInstance().trackEvent("app_scaned_cpu_finish", "");

        dialogView1.setVisibility(View.GONE);
        dialogView2.setVisibility(View.GONE);
        if (temperature >= 50) {
            scanResultTips.setText(R.string.cpu_scaned_tip);
        } else {
            scanResultTips.setText(R.string.cpu_temprature_up);
        }
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.activity_open_from_bottom);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        scanMainResult.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The result view is made visible only once its slide-up begins, which is also
                // when the tips and the list slide-ins start.
                scanMainResult.setVisibility(View.VISIBLE);
                showScanTips();
                startSlideAnimations();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }

    /**
     * The title line fades in over 500 ms. The list container slides up over 500 ms, and only when
     * it finishes is the button container made visible and slid up over 200 ms, so the button
     * follows the list.
     */
    private void startSlideAnimations() {
        //title line 动画
        ObjectAnimator titleLineFade = ObjectAnimator.ofFloat(titleLine, "alpha", 0F, 1F);
        titleLineFade.setDuration(500);
        titleLineFade.start();
        // The list container rises from 3.5 times its own
        // height; the button rises from 1.4 times its own height.
        final TranslateAnimation recyclerContAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 3.5F, Animation.RELATIVE_TO_SELF, 0F);
        final TranslateAnimation titleLineAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1.4F, Animation.RELATIVE_TO_SELF, 0F);
        final TranslateAnimation buttonAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1.4F, Animation.RELATIVE_TO_SELF, 0F);
        titleLineAni.setDuration(500);
        recyclerContAni.setDuration(500);
        buttonAni.setDuration(200);
        titleLineAni.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        recyclerContAni.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cleanBtnView.setVisibility(View.VISIBLE);
                cleanBtnView.startAnimation(buttonAni);
            }
        });
        recyclerContainer.startAnimation(recyclerContAni);
    }

    private void showScanTips() {
        scanResultTips.setVisibility(View.VISIBLE);
    }

    private void hideDialogs() {
        dialogView1.setVisibility(View.GONE);
        dialogView2.setVisibility(View.GONE);
    }

    /**
     * Builds the result intent. The temperature extra is convertTemperature(temperature -
     * calcTemperatureDrop(n)) plus the unit, where n is processList's size at this moment. For
     * example, temperature 55 with a drop of 3 passes the converted form of 52. The score is
     * recorded with the same n before the new page starts.
     */
    private void openResultPage() {
        hideDialogs();
        // Posted on the EventBus default bus before ResultSafetyActivity is started.
        EventBus.getDefault().post(new ScanResultEvent.HideSafeResultActivity());
        Intent intent = new Intent(this, ResultSafetyActivity.class);  //转到ResultSafetyActivity防护结果界面
        intent.putExtra(Constant.ProcessKey.ProcessTypeSource, processTypeSource);
        intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.CPU_COOLER);
        intent.putExtra(Constant.ProcessKey.CpuClean.CPUTempRature, ScanManager.getInstance().convertTemperature(temperature - ScanManager.getInstance().calcTemperatureDrop(processList.size())) + ScanManager.getInstance().getTemperatureUnit());
        intent.putExtra(Constant.ProcessKey.CpuClean.CPUDropedTempRature, ScanManager.getInstance().getTemperatureDropText(processList.size()) + ScanManager.getInstance().getTemperatureUnit());
        intent.putExtra(Constant.ProcessKey.DoneWithType, Constant.DoneWithType.SCANED);
        ScoreManager.getInstance(this).recordValidAction("IS_CPU_SCORE", processList.size());
        startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 100);
        // Called after startActivity so that the switch to the result page runs with no transition
        // animation. finish then removes this page from the back stack.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * When the remaining scan time falls below this, scanCpu waits 2000 ms instead.
     */
    private long SCAN_DURATION_MIN = 1500;


    /**
     * After the base preparation, preloads the "result_page" page ad and the "result_int"
     * interstitial.
     */
    @Override
    protected void prepareResultPage(Intent intent) {
        super.prepareResultPage(intent);
        PageAdManager.getInstance().prepare("result_page");
        InterstitialAdManager.getInstance().load("result_int", R.layout.dialog_result_ad_layout, null);
    }

    @Override
    protected boolean hasCustomToolbar() {
        return true;
    }

    /**
     * Shuts down the "cooler cpu" executor, clears cleanPending and leaves the page. The toolbar
     * menu path uses it.
     */
    void resetScanState() {
        NamedExecutor.get("cooler cpu").shutdown();
        scanning = true;
        resetFlags();
        goBack();
    }

    /**
     * Resets the kill cursor and runs killRunnable on the UI handler with no delay.
     */
    void startClean() {
        Analytics.getInstance().trackEvent("app_scan_action", "app_cool_cpu");
        processIndex = 0;
        handler.postDelayed(killRunnable, 0);
    }

    void resetFlags() {
        cleanPending = false;
    }

    /**
     * Index into processList of the next entry killRunnable handles.
     */
    int processIndex = 0;
    // 逐个结束列表中的进程（列表每次移除首行），超过6个后一次性结束并清空剩余列表
    Runnable killRunnable = new Runnable() {
        @Override
        public void run() {

            // Example with 9 entries: indices 0 to 6 each kill the entry if selected and remove
            // the adapter's top row, 320 ms apart. At index 7, entries 7 and 8 are killed
            // together, the adapter is cleared, and processIndex is set to 9. 500 ms later the
            // loop ends in openResultPage. If the adapter reports isStopped, openResultPage runs
            // at once.
            if (processIndex < processList.size() && !appAdapter.isStopped()) {
                if (processIndex > 6) {
                    for (int i = processIndex; i < processList.size(); i++) {
                        if (processList.get(i).selected) {
                            ProcessManager.killProcess(CpuCoolActivity.this, processList.get(i).processInfo.getPackageName());
                        }
                    }
                    appAdapter.clearAll();
                    processIndex = processList.size();
                    handler.postDelayed(this, 500);
                } else {
                    AppEntity.ProcessInfoWrapper infoWrapper = processList.get(processIndex);
                    if (infoWrapper.selected) {
                        ProcessManager.killProcess(CpuCoolActivity.this, infoWrapper.processInfo.getPackageName());
                    }
                    appAdapter.removeItem(0);
                    processIndex++;
                    handler.postDelayed(this, 320);
                }

            } else {
                openResultPage();
            }
        }
    };

    /**
     * Created during activity construction on the main thread, so it is bound to the main looper
     * and every post from the worker runs on the UI thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

            } else if (msg.what == 1) {

            }
        }
    };
    /**
     * The raw reading, passed through ScanManager.convertTemperature for display. It is written on
     * the worker thread and read in handler callbacks.
     */
    private int temperature;
    private float lastProgress = 0;
    private int progressDirection = 0;

    /**
     * Presses within 2000 ms of the last accepted one are dropped, and only a handled clean_btn
     * press updates lastClickTime.
     */
    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return;
        }
        switch (v.getId()) {
            case R.id.clean_btn:
                cleanCPU();
                lastClickTime = System.currentTimeMillis();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cool);
        initViews();
        startScan();
        Analytics.getInstance().logEvent("cpu_page_show ");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {

        // Cancels any scan task and empties processList before the base teardown.
        if (scanTask != null) {
            scanTask.cancel();
        }
        if (processList != null) {
            processList.clear();
        }
        super.onDestroy();
        if (handler != null) {
            //避免内存泄露
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed and routed through goBack, so the default back handling
            // does not run.
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any toolbar menu item stops the executor and leaves the page. The analytics label reads
        // isScanning after that reset, so it reflects the state at the moment of leaving.
        resetScanState();
        Analytics.getInstance().trackEvent("app_scaned_cpu_back", isScanning ? "isScanning" : "normal");
        return true;
    }


    //SpringSystem 弹簧
    SpringSystem springSystem = SpringSystem.create();

}
