/*
 * Runs the home screen: it shows the current protection level on a pulsing scan circle with
 * feature cards, and it plays a three-stage scan (viruses, privacy, junk) with animated progress.
 * A click on the title, message or scan area calls startScan, which fades out the home views,
 * locks the drawer and hands processStateListener to ScanManager. Those callbacks fill scanInfo
 * and animate each stage's result into the next stage icon; after junk, the activity opens
 * ScanResultActivity and returns to idle through resetToIdle. Title, message and theme colour all
 * pass through setStatusText into onSecurityLevelChanged, which keeps securityLevel current.
 * Lifecycle calls are forwarded to mainPresenter, and EventBus events refresh the status.
 */
package com.mu.mobile.antivirus.at.act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anti.security.constant.Constant;
import com.anti.security.entity.AppEntity;
import com.anti.security.entity.EventBusEvent;
import com.anti.security.event.ScanResultEvent;
import com.anti.security.mgr.ScanManager;
import com.anti.security.view.fragment.NavigationFragment;
import com.dr.avl.Iface.IProcessStateChange;
import com.dr.avl.entity.info.AppInfo;
import com.dr.avl.entity.info.VirusEntity;
import com.google.gson.Gson;
import com.mu.mobile.antivirus.R;

import de.greenrobot.event.EventBus;
import dr.security.drlibrary.analyse.jasonbean.ScanInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mbat.BaseActivity;
import mbat.AdManager;
import mbat.ProcessEvents;
import mbat.ExitHelper;
import mbat.StatsReporter;
import mbat.CleanHelper;
import mbat.MainView;
import mbat.MainPresenter;
import mbat.ActivityHost;
import mbat.MainHost;
import mbat.Preferences;
import mbat.ScanDialog;
import mbat.Utils;
import mbat.Analytics;
import mbat.GiftHelper;
import mbat.AnimUtils;
import mbat.IconBadge;
import mbat.StatsCollector;
import mbat.Logger;
import mbat.LoggerFactory;
import mbat.BatteryInfo;
import mbat.CpuTemperatureReader;

import org.dragonboy.alog.ALog;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the View.OnClickListener for the scan area, title, message, menu and four feature cards
 * wired in initViews. Its public overrides (getActivity, getProcessSource, scheduleScan,
 * closeDrawer, refreshNavigation and others) let outside collaborators drive the screen.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ActivityHost {
    private static final Logger LOG = LoggerFactory.getLogger(MainActivity.class.getSimpleName());
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The four card icons and their labels are tinted together by changeScanColor with the colour
     * of the current security level.
     */
    private ImageView iconOne;
    private ImageView iconTwo;
    private ImageView iconThree;
    private ImageView iconFour;
    private TextView labelOne;
    private TextView labelTwo;
    private TextView labelThree;
    private TextView labelFour;

    private TextView titleText;
    private TextView messageText;

    /**
     * The in-progress scan panel. Its visibility is what isScanLayoutVisible tests, so the back
     * key and the end of the junk stage both branch on whether it is shown.
     */
    private RelativeLayout secondScanLayout;
    private LinearLayout bottomLayout;

    /**
     * Virus stage group. virusLayout sits at 0.2 alpha until its stage result flies in,
     * virusBackground switches between the plain and alpha bottom drawables, and the count text
     * stays hidden until buildFlyAnimator reveals it.
     */
    private RelativeLayout virusLayout;
    private RelativeLayout virusBackground;
    private TextView virusCountText;
    private ImageView virusIcon;

    /**
     * Privacy stage group, handled the same way as the virus group by resetScanViews,
     * buildFlyAnimator and swapIcon.
     */
    private RelativeLayout privacyLayout;
    private RelativeLayout privacyBackground;
    private TextView privacyCountText;
    private ImageView privacyIcon;

    /**
     * Junk stage group. Unlike the other two, it also carries a unit text, so its fly animation
     * reveals both a number and a unit such as a size suffix.
     */
    private RelativeLayout garbageLayout;
    private RelativeLayout garbageBackground;
    private TextView garbageCountText;
    private TextView garbageUnitText;
    private ImageView garbageIcon;

    /**
     * Reset to 0 by resetScanViews and animated from 0 to 100 over 500 ms when the scan panel
     * appears. The numeric progress reported by the scanner goes to scanProgressText instead.
     */
    private ProgressBar scanProgressBar;

    /**
     * Loaded from anim resources in initViews and restarted by startRotateAnimations whenever
     * uiHandler receives message 1.
     */
    private RotateAnimation antiClockwiseAnimation;
    private RotateAnimation clockwiseAnimation;

    /**
     * The four wave translations, restarted together by startWaveAnimations alongside the
     * rotations.
     */
    private TranslateAnimation waveAnimationOne;
    private TranslateAnimation waveAnimationTwo;
    private TranslateAnimation waveAnimationThree;
    private TranslateAnimation waveAnimationFour;

    /**
     * scanSwipeImage is spun by scanSwipeAnimator during a scan. scanRingImage is the ring that
     * bursts outward when the junk stage ends, and scanStageImage shows the icon of the stage now
     * running.
     */
    private ImageView scanSwipeImage;
    private ImageView scanRingImage;
    private ImageView scanStageImage;
    private TextView scanProgressText;
    private TextView scanMessageText;
    private ImageView circleImageOne;
    private ImageView circleImageTwo;

    private RelativeLayout topCircleLayout;
    private LinearLayout cleanCard;
    private LinearLayout phoneBoostCard;
    private LinearLayout batteryCard;
    private LinearLayout cpuCard;
    private ImageView waveImageOne;
    private ImageView waveImageTwo;
    private ImageView waveImageThree;
    private ImageView waveImageFour;

    /**
     * Endless shake animators, one per stage icon. initAnimators builds them, swapIcon starts one
     * when its stage begins, and the finish callbacks cancel it once the stage ends.
     */
    private ValueAnimator virusPulseAnimator;
    private ValueAnimator privacyPulseAnimator;
    private ValueAnimator garbagePulseAnimator;
    /**
     * Rebuilt on every startScan. It is cancelled when the junk result finishes flying in, in
     * resetToIdle and in onDestroy.
     */
    private ValueAnimator scanSwipeAnimator;

    /**
     * Created fresh by startScan and filled by the listener callbacks, then serialized with Gson
     * and reported in onJunkFinished. The callbacks dereference it, so they rely on startScan
     * having run first.
     */
    private ScanInfo scanInfo;

    /**
     * Holds the MainPresenter built in onCreate. Activity results, permission results, new
     * intents, pause, start and exit are all forwarded to it.
     */
    MainView mainPresenter;
    MainHost mainHost;


    /**
     * Built lazily by pulseScanCircle on first use and reused for every later pulse.
     */
    ScaleAnimation pulseAnimation;


    AnimationSet fadeOutSet;


    AnimationSet fadeInSet;


    private DrawerLayout drawerLayout;
    private View rootView;
    private NavigationFragment navigationFragment;
    private RelativeLayout headLayout;
    private Toolbar toolbar;
    private RelativeLayout topLayout;
    private RelativeLayout menuLayout;
    private GifImageView boxGifView;
    private RelativeLayout scanTopLayout;
    private TextView scanTopTitle;
    private RelativeLayout mainScanLayout;
    private ImageView scanCircle;
    private LinearLayout scanLayout;

    /**
     * Created during field initialization on the main thread, so it posts to the main looper.
     * Message 1 restarts the idle visuals and is sent by scheduleRefresh and by the stop-dialog
     * confirm. Message 2 starts a delayed scan for scheduleScan. onDestroy clears every pending
     * message and callback.
     */
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startRotateAnimations();
                    startWaveAnimations();
                    resetMainLayout();
                    break;
                case 2:
                    startScan();
                    break;
            }
        }
    };

    /**
     * The level last applied through setStatusText, passed as the old level to
     * onSecurityLevelChanged. Its starting value only matters for the first call, which
     * firstLevelUpdate handles without animating.
     */
    private VirusEntity.SecurityLevel securityLevel = VirusEntity.SecurityLevel.RISK;

    /**
     * Set when startScan begins, so onJunkFinished can report elapsed scan time.
     */
    private long scanStartTime = 0L;
    /**
     * True until the first level change, which applies the background colour at once. Every later
     * change animates between the old and new colours.
     */
    private boolean firstLevelUpdate = true;
    /**
     * Created on first need by showConfirmDialog and reused afterwards. openScanResult dismisses
     * it in case it is still open when the scan finishes.
     */
    private ScanDialog scanDialog = null;
    /**
     * Set false by startScan and true again by resetToIdle. While it is false, further startScan
     * calls return at once, so repeated clicks or a delayed message 2 cannot start a second scan.
     */
    boolean scanIdle = true;

    /**
     * Drives the idle pulse loop. pulseScanCircle posts it 2000 ms after each repeat point, so a
     * pulse starting at 0 ms repeats at 500 ms and restarts at 2500 ms. Removing any pending copy
     * first keeps only one loop scheduled.
     */
    private Runnable runPulseRunnable = new Runnable() {
        @Override
        public void run() {
            uiHandler.removeCallbacks(runPulseRunnable);
            runPulse();
        }
    };

    /**
     * When run, it schedules runPulseRunnable 200 ms later. resetMainLayout and startScan remove
     * both runnables so the two cannot stack up.
     */
    private Runnable delayedPulseRunnable = new Runnable() {
        @Override
        public void run() {
            uiHandler.removeCallbacks(delayedPulseRunnable);
            uiHandler.postDelayed(runPulseRunnable, 200L);
        }
    };


    boolean resultShown = false;


    /**
     * Receives scan callbacks from ScanManager. Each finish callback cancels the finished stage's
     * shake, flies its result in, and uses the end action to start the next stage icon, in the
     * order virus, privacy, junk. Apart from onStageChanged, which posts to uiHandler, these
     * methods touch views directly, so they need to be called on the main thread.
     */
    private final IProcessStateChange processStateListener = new IProcessStateChange() {
        // Builds the reveal played when a stage finishes. The start action runs first (it writes
        // the count and status), the bottom group switches to its alpha drawable, and the group
        // goes fully opaque. The icon then scales 1 to 1.3 to 0.4 while fading out over 400 ms,
        // the non-null texts are shown and faded in over 400 ms, and the end action runs last.
        Animator buildFlyAnimator(final ViewGroup alphaGroup, final ViewGroup bottomGroup, final ImageView icon, final TextView textOne, final TextView textTwo, final Runnable startAction, final Runnable endAction) {
            List<TextView> list = new ArrayList<TextView>();
            if (textOne != null) {
                list.add(textOne);
            }

            if (textTwo != null) {
                list.add(textTwo);
            }

            TextView[] views = list.toArray(new TextView[list.size()]);
            return AnimUtils.sequence(AnimUtils.action(new Runnable() {
                @Override
                public void run() {
                    if (startAction != null) {
                        startAction.run();
                    }

                    bottomGroup.setBackgroundResource(R.drawable.bg_scan_bottom_alpha);
                    alphaGroup.setAlpha(1.0F);
                }
            }), AnimUtils.snapTo(1L, 0.0F, icon), AnimUtils.together(new ValueAnimator[]{AnimUtils.scale(400L, new float[]{1.0F, 1.3F, 0.4F}, new View[]{icon}), AnimUtils.fade(400L, 1.0F, 0.0F, new View[]{icon})}), AnimUtils.show(views), AnimUtils.fade(400L, 0.0F, 1.0F, views), AnimUtils.action(new Runnable() {
                @Override
                public void run() {
                    if (endAction != null) {
                        endAction.run();
                    }

                }
            }));
        }

        @Override
        public void onVirusStatusChanged() {
            updateScanStatus(Constant.ScanType.VIRUS, true);
        }

        @Override
        public void onProgress(float progress) {
            scanProgressText.setText("" + (int) progress);
        }

        @Override
        public void onPrivacyFinished(final int count) {
            scanInfo.setBrowserSize(ScanManager.getInstance().getBrowserRecords().size());
            scanInfo.setSearchSize(ScanManager.getInstance().getSearchRecords().size());
            scanInfo.setShearPlateSize(ScanManager.getInstance().getClipboardCount());
            scanMessageText.setText(R.string.message_scanning_junk);
            AnimUtils.cancel(new Animator[]{virusPulseAnimator, privacyPulseAnimator});
            buildFlyAnimator(privacyLayout, privacyBackground, privacyIcon, privacyCountText, null, new Runnable() {
                @Override
                public void run() {
                    privacyCountText.setText("" + count);
                    updateScanStatus(Constant.ScanType.PRIVATE, true);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    swapIcon(garbageLayout, garbageBackground, scanStageImage, R.drawable.icon_garbage, garbagePulseAnimator);

                }
            }).start();
        }

        @Override
        public void onJunkFinished(final long size) {
            Preferences.getInstance().setFirstScan(false);
            Preferences.getInstance().putLong("LAST_SCAN_TIME", System.currentTimeMillis());
            scanInfo.setGarbageSize(ScanManager.getInstance().getJunkSize());
            // Stored as elapsed milliseconds in string form; for example, a start at 10000 and an
            // end at 13500 gives "3500".
            scanInfo.setScanTime("" + (System.currentTimeMillis() - scanStartTime));
            // "2" marks a scan reported as interrupted by ScanManager, and "1" marks a completed
            // one.
            scanInfo.setOverType(ScanManager.getInstance().isScanInterrupted() ? "2" : "1");
            StatsCollector.reportScanResult(new Gson().toJson(scanInfo));
            AnimUtils.cancel(new Animator[]{virusPulseAnimator, privacyPulseAnimator, garbagePulseAnimator});
            buildFlyAnimator(garbageLayout, garbageBackground, garbageIcon, garbageCountText, garbageUnitText, new Runnable() {
                @Override
                public void run() {
                    garbageCountText.setText(Utils.formatSizeNumber(size));
                    garbageUnitText.setText(Utils.formatSizeUnit(size));
                    updateScanStatus(Constant.ScanType.GARBAGE, true);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // The end animation only plays if the scan panel is still visible. If the user
                    // confirmed stopping, resetToIdle has already hidden the panel, and the result
                    // page is not opened.
                    AnimUtils.cancel(scanSwipeAnimator);
                    if (isScanLayoutVisible()) {
                        // Spins the swipe away while the ring flashes (alpha 0 to 1 to 0.8 to 0)
                        // and grows fivefold over 600 ms with acceleration. When it ends, the
                        // result page opens and the screen resets to idle one second later.
                        Animator animator = AnimUtils.together(new ValueAnimator[]{AnimUtils.rotate(400L, new float[]{360.0F, 360.0F}, scanSwipeImage), AnimUtils.fadeTo(400L, 0.0F, new View[]{scanSwipeImage}), AnimUtils.alpha(600L, new float[]{0.0F, 1.0F, 0.8F, 0.0F}, new View[]{scanRingImage}), AnimUtils.withInterpolator(AnimUtils.scale(600L, new float[]{1.0F, 5.0F}, new View[]{scanRingImage}), new AccelerateInterpolator(1.5F))});
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                openScanResult();
                                uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        resetToIdle();
                                    }
                                }, 1000L);
                            }
                        });
                        animator.start();
                    }
                }
            }).start();
        }

        // Makes a stage the active one: its group becomes opaque with the plain bottom drawable,
        // and the shared stage icon is swapped. next (a shake animator from initAnimators) starts
        // at once, alongside the 400 ms icon swap, so it must not be null.
        void swapIcon(final ViewGroup alphaGroup, final ViewGroup bottomGroup, final ImageView icon, final int iconRes, Animator next) {
            if (Build.VERSION.SDK_INT >= 11) {
                alphaGroup.setAlpha(1.0F);
            }

            // The vertical slide is a quarter of the progress height dimension; for example, 80 px
            // gives a 20 px shift.
            int shift = getResources().getDimensionPixelOffset(R.dimen.main_img_progress_height) / 4;
            bottomGroup.setBackgroundResource(R.drawable.bg_scan_bottom);
            // fade the icon out upwards, swap the image, then fade it back in from below
            AnimUtils.sequence(AnimUtils.together(new ValueAnimator[]{AnimUtils.fadeTo(200L, 0.0F, new View[]{icon}), AnimUtils.translateY(200L, 0.0F, -shift, new View[]{icon})}), AnimUtils.action(new Runnable() {
                @Override
                public void run() {
                    icon.setImageResource(iconRes);
                }
            }), AnimUtils.together(new ValueAnimator[]{AnimUtils.fadeTo(200L, 1.0F, new View[]{icon}), AnimUtils.translateY(200L, shift, 0.0F, new View[]{icon})})).start();
            next.start();
        }

        @Override
        public void onStageChanged(IProcessStateChange.StageType stage) {
            // Only the start of the virus stage is handled here. Posting to uiHandler puts the
            // swap on the main thread whichever thread reports the stage.
            switch (stage) {
                case START_VIRUSES:
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            swapIcon(virusLayout, virusBackground, scanStageImage, R.drawable.icon_virus, virusPulseAnimator);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSecurityLevelUpdate(VirusEntity.SecurityLevel o, VirusEntity.SecurityLevel n) {
        }

        @Override
        public void onScanItem(String packageName) {
        }

        @Override
        public void onVirusFinished(Map<String, AppInfo> virusMap, Map<String, AppInfo> riskMap, long unused) {
            scanInfo.setVirusSize(virusMap.size());
            scanInfo.setRiskSize(riskMap.size());
            List<String> virusPgList = new ArrayList<>();
            List<String> virusMD5List = new ArrayList<>();
            List<String> riskPgList = new ArrayList<>();
            List<String> riskNameList = new ArrayList<>();

            for (Map.Entry<String, AppInfo> entry : virusMap.entrySet()) {
                virusMD5List.add(entry.getKey());
                virusPgList.add(entry.getValue().getPackageName());
            }

            for (Map.Entry<String, AppInfo> entry : riskMap.entrySet()) {
                riskPgList.add(entry.getValue().getPackageName());
                riskNameList.add(entry.getValue().getAppName());
            }

            scanInfo.setRiskNameList(riskNameList);
            scanInfo.setRiskPgList(riskPgList);
            scanInfo.setVirusMD5List(virusMD5List);
            scanInfo.setVirusPgList(virusPgList);
            scanMessageText.setText(R.string.message_scanning_privacy);
            AnimUtils.cancel(virusPulseAnimator);
            // The shown count adds ScanManager's extra danger count to the virus map size, so 2
            // virus entries plus 1 extra danger shows "3".
            final int total = virusMap.size() + ScanManager.getInstance().getExtraDangerCount();
            buildFlyAnimator(virusLayout, virusBackground, virusIcon, virusCountText, null, new Runnable() {
                @Override
                public void run() {
                    virusCountText.setText("" + total);
                    updateScanStatus(Constant.ScanType.VIRUS, true);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    swapIcon(privacyLayout, privacyBackground, scanStageImage, R.drawable.icon_private, privacyPulseAnimator);
                }
            }).start();
        }
    };
    private long lastBackPressTime = 0L;
    private int unusedCounter = 0;
    private int scrollOffset = 0;

    /**
     * Puts the scan panel back to its pre-scan state before each run: groups dimmed to 0.2 with
     * the plain bottom, counts at "0" and hidden, and icons opaque at scale 1. Swipe, stage and
     * ring images become transparent, and the ring's fivefold burst scale from the last scan is
     * undone.
     */
    private void resetScanViews() {
        virusBackground.setBackgroundResource(R.drawable.bg_scan_bottom);
        virusLayout.setAlpha(0.2F);
        virusCountText.setText("0");
        privacyBackground.setBackgroundResource(R.drawable.bg_scan_bottom);
        privacyLayout.setAlpha(0.2F);
        privacyCountText.setText("0");
        garbageBackground.setBackgroundResource(R.drawable.bg_scan_bottom);
        garbageLayout.setAlpha(0.2F);
        garbageCountText.setText("0");
        scanTopTitle.setText(R.string.message_top_scanning);
        scanStageImage.setImageResource(R.drawable.icon_virus);
        scanMessageText.setText(R.string.message_scanning_risks);

        AnimUtils.setVisibility(View.GONE, new View[]{virusCountText, privacyCountText, garbageCountText, garbageUnitText});
        AnimUtils.setVisibility(View.VISIBLE, new View[]{virusIcon, privacyIcon, garbageIcon});
        AnimUtils.setAlpha(1.0F, new View[]{virusIcon, privacyIcon, garbageIcon});
        AnimUtils.setScale(1.0F, virusCountText, privacyCountText, garbageCountText, garbageUnitText);
        AnimUtils.setScale(1.0F, virusIcon, privacyIcon, garbageIcon);
        AnimUtils.setAlpha(0.0F, new View[]{scanSwipeImage, scanStageImage, scanRingImage});
        AnimUtils.setScale(1.0F, new View[]{scanRingImage});
        scanProgressBar.setProgress(0);
    }

    private boolean isScanLayoutVisible() {
        return secondScanLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the junk cleaner when CleanHelper reports junk. Otherwise it goes straight to the
     * result page as a clean with 0 space freed, and that branch alone suppresses the transition
     * animation.
     */
    public void openJunkClean() {
        StatsCollector.reportCleanClick("1");
        if (CleanHelper.getInstance().hasJunk()) {
            Intent intent = new Intent(this, JunkCleanActivity.class);
            intent.putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.fromsidebar);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ResultSafetyActivity.class);
            intent.putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.fromsidebar);
            intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.CLEAN);
            intent.putExtra(Constant.ProcessKey.Booster.CleanSpace, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    public void openPhoneBoost() {
        // A 300000 ms (five minute) cooldown from PHONE_BOOST_LAST_TIME. A missing value reads as
        // 0, so the elapsed time is large and the booster opens; within the cooldown, the result
        // page shows zero freed memory.
        if (System.currentTimeMillis() - Preferences.getInstance().getLong("PHONE_BOOST_LAST_TIME", Long.valueOf(0L)) > 300000L) {
            Intent intent = new Intent(this, PhoneBoostActivity.class);
            intent.putExtra(Constant.IntentAction.INTNT_TYPE, "com.mu.mobile.antivirus.INTNT_TYPE_CARD_CLICK");
            intent.putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.fromHomeHomeCard);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent(this, ResultSafetyActivity.class);
            intent.putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.fromHomeHomeCard);
            intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.PHONE_BOOST);
            intent.putExtra(Constant.ProcessKey.PhoneBoost.CleanSpace, 0);
            intent.putExtra(Constant.ProcessKey.PhoneBoost.UseMemory, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }

    }

    public void openBattery() {
        // A 180000 ms (three minute) cooldown from Battery_LAST_TIME. Inside it, the result page
        // receives the saved time from BatteryInfo, where index 0 is passed as hours and index 1
        // as minutes, so that list needs at least two entries.
        if (System.currentTimeMillis() - Preferences.getInstance().getLong("Battery_LAST_TIME", Long.valueOf(0L)) > 180000L) {
            Intent intent = new Intent(this, BatterySaverActivity.class);
            intent.putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.fromHomeCard);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ResultSafetyActivity.class);
            List<Integer> list = BatteryInfo.getSaveTime(this);
            intent.putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.fromHomeCard);
            intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.BATTERY);
            intent.putExtra(Constant.ProcessKey.Battery.BatteryScanType, 0);
            intent.putExtra(Constant.ProcessKey.Battery.SaveTimeHour, list.get(0));
            intent.putExtra(Constant.ProcessKey.Battery.SaveTimeMinute, list.get(1));
            intent.putExtra(Constant.ProcessKey.Battery.PhoneTimeOn, BatteryInfo.getPhoneTime(this));
            intent.putExtra(Constant.ProcessKey.Battery.WifiTimeOn, BatteryInfo.getWifiTime(this));
            intent.putExtra(Constant.ProcessKey.Battery.VidioTimeOn, BatteryInfo.getVideoTime(this));
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    public void openCpuCool() {
        // A five minute cooldown from CPU_COOLER_LAST_TIME. Inside it, the result page gets the
        // current temperature with a drop of 0 and the EMPTY done type.
        if (System.currentTimeMillis() - Preferences.getInstance().getLong("CPU_COOLER_LAST_TIME", Long.valueOf(0L)) > 300000L) {
            Intent intent = new Intent(this, CpuCoolActivity.class);
            intent.putExtra(Constant.IntentAction.INTNT_TYPE, "com.mu.mobile.antivirus.INTNT_TYPE_CARD_CLICK");
            intent.putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.fromHomeCard);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent(this, ResultSafetyActivity.class);
            intent.putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.fromHomeCard);
            intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.CPU_COOLER);
            intent.putExtra(Constant.ProcessKey.CpuClean.CPUTempRature, CpuTemperatureReader.getTemperature());
            intent.putExtra(Constant.ProcessKey.CpuClean.CPUDropedTempRature, 0);
            intent.putExtra(Constant.ProcessKey.DoneWithType, Constant.DoneWithType.EMPTY);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Asks whether to stop a running scan; it is reached from the toolbar back icon and the back
     * key. The listener is only set and the dialog only shown when it is not already showing.
     * Confirm resets to idle and sends message 1 to restart the idle animations, while cancel
     * leaves the scan running.
     */
    private void showConfirmDialog() {
        if (this.scanDialog == null) {
            this.scanDialog = new ScanDialog(this);
        }

        if (!this.scanDialog.isShowing()) {
            StatsCollector.reportStopDialogShown();
            this.scanDialog.setListener(new ScanDialog.Listener() {
                @Override
                public void onConfirm() {
                    resetToIdle();
                    uiHandler.sendEmptyMessage(1);
                    StatsCollector.reportScanStopped();
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }

    }

    private void setupScrollOffset() {
        new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] v = new int[2];
                scrollOffset = v[1];
            }
        }, 500L);
    }

    /**
     * Maps the four known levels to title strings and falls back to "Unknown" for any other value.
     */
    private String securityLevelTitle(VirusEntity.SecurityLevel level) {
        switch (level) {
            case SAFETY:
                return getString(R.string.message_title_secure);
            case OPTIMIZABLE:
                return getString(R.string.message_title_optimizable);
            case RISK:
                return getString(R.string.message_title_risky);
            case DANGER:
                return getString(R.string.message_title_danger);
        }
        return "Unknown";
    }

    private void changeScanColor(int to) {
        LOG.debug("changeScanColor color:" + Integer.toHexString(to));
        // SRC_ATOP paints the colour only over the icon's opaque pixels, keeping each icon's
        // shape.
        iconOne.setColorFilter(to, PorterDuff.Mode.SRC_ATOP);
        iconTwo.setColorFilter(to, PorterDuff.Mode.SRC_ATOP);
        iconThree.setColorFilter(to, PorterDuff.Mode.SRC_ATOP);
        iconFour.setColorFilter(to, PorterDuff.Mode.SRC_ATOP);
        labelOne.setTextColor(to);
        labelTwo.setTextColor(to);
        labelThree.setTextColor(to);
        labelFour.setTextColor(to);

    }

    /**
     * Launches this activity with a bare intent carrying no extras or flags.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Picks the status with a fixed priority: danger (virus apps plus extra dangers) beats risk,
     * and risk beats junk. VIRUS checks only danger, PRIVATE checks danger then risk, and GARBAGE
     * checks all three. For example, PRIVATE with 0 dangers and 2 risks shows RISK with "2"
     * problems, while VIRUS with 0 dangers changes nothing.
     */
    private void updateScanStatus(Constant.ScanType type, boolean save) {
        if (type == Constant.ScanType.VIRUS || type == Constant.ScanType.PRIVATE || type == Constant.ScanType.GARBAGE) {
            int problems = ScanManager.getInstance().getVirusApps().size() + ScanManager.getInstance().getExtraDangerCount();
            if (problems > 0) {
                scanTopTitle.setText(R.string.message_top_danger);
                setStatusText(VirusEntity.SecurityLevel.DANGER, getString(R.string.message_title_danger), problems + " " + getString(R.string.message_problems));
                return;
            }
        }

        if (type == Constant.ScanType.PRIVATE || type == Constant.ScanType.GARBAGE) {
            int risks = ScanManager.getInstance().getRiskCount();
            if (risks > 0) {
                scanTopTitle.setText(R.string.message_top_Risky);
                setStatusText(VirusEntity.SecurityLevel.RISK, getString(R.string.message_title_risky), risks + " " + getString(R.string.message_problems));
                return;
            }
        }

        if (type == Constant.ScanType.GARBAGE) {
            // With save set, the last-scan time is stored here as well as in onJunkFinished.
            if (save) {
                Preferences.getInstance().putLong("LAST_SCAN_TIME", System.currentTimeMillis());
            }

            long garbage = ScanManager.getInstance().getJunkSize();
            // Leftover junk only changes the title to optimizable; the level passed stays SAFETY,
            // so the theme colour remains blue.
            if (garbage > 0L) {
                scanTopTitle.setText(R.string.message_top_optimizable);
                setStatusText(VirusEntity.SecurityLevel.SAFETY, getString(R.string.message_title_optimizable), getString(R.string.message_protected));
            } else {
                scanTopTitle.setText(R.string.message_top_secure);
                setStatusText(VirusEntity.SecurityLevel.SAFETY, getString(R.string.message_title_secure), getString(R.string.message_protected));
            }
        }

    }

    /**
     * The single path for level changes. securityLevel is swapped before notifying, so
     * onSecurityLevelChanged receives the true previous and new levels.
     */
    private void setStatusText(VirusEntity.SecurityLevel level, String title, String message) {
        titleText.setText(title);
        messageText.setText(message);
        VirusEntity.SecurityLevel previousLevel = this.securityLevel;
        this.securityLevel = level;
        this.onSecurityLevelChanged(previousLevel, level);
    }

    /**
     * SAFETY and OPTIMIZABLE share blue, and any other level falls back to blue, so moving between
     * them never changes colour.
     */
    private int colorForLevel(VirusEntity.SecurityLevel level) {
        Resources res = this.getResources();
        switch (level) {
            case SAFETY:
                return res.getColor(R.color.blue_main);
            case OPTIMIZABLE:
                return res.getColor(R.color.blue_main);
            case RISK:
                return res.getColor(R.color.yellow_main);
            case DANGER:
                return res.getColor(R.color.red_main);
        }
        return res.getColor(R.color.blue_main);
    }

    /**
     * Only exact matches with the three theme colours pick a circle drawable. Any other value,
     * such as a blended frame from onSecurityLevelChanged, clears the background on API 16 and
     * above and leaves it unchanged below that.
     */
    private void changeScanningColor(int color) {
        LOG.debug("changeScanningColor color:" + Integer.toHexString(color));
        rootView.setBackgroundColor(color);
        if (color == getResources().getColor(R.color.blue_main)) {
            topCircleLayout.setBackgroundResource(R.drawable.home_bg);
        } else if (color == getResources().getColor(R.color.yellow_main)) {
            topCircleLayout.setBackgroundResource(R.drawable.home_bg_yellow);
        } else if (color == getResources().getColor(R.color.red_main)) {
            topCircleLayout.setBackgroundResource(R.drawable.home_bg_red);
        } else if (Build.VERSION.SDK_INT >= 16) {
            topCircleLayout.setBackground(null);
        }

    }

    /**
     * RISK and DANGER have their own icons; every other level gets the secure icon.
     */
    private int iconForLevel(VirusEntity.SecurityLevel level) {
        int iconRes;
        switch (level) {
            case RISK:
                iconRes = R.drawable.icon_risk;
                break;
            case DANGER:
                iconRes = R.drawable.icon_danger;
                break;
            default:
                iconRes = R.drawable.icon_secure;
        }

        return iconRes;
    }

    private void startRotateAnimations() {
        circleImageOne.startAnimation(antiClockwiseAnimation);
        circleImageTwo.startAnimation(clockwiseAnimation);
    }

    private void startWaveAnimations() {
        waveImageOne.startAnimation(waveAnimationOne);
        waveImageTwo.startAnimation(waveAnimationTwo);
        waveImageThree.startAnimation(waveAnimationThree);
        waveImageFour.startAnimation(waveAnimationFour);
    }

    /**
     * Level, title and message are all read from ScanManager and preferences at call time, so
     * refreshSecurityStatus reflects the latest stored scan.
     */
    private VirusEntity.SecurityLevel currentSecurityLevel() {
        return ScanManager.getInstance().getSecurityLevel();
    }

    private String currentTitle() {
        VirusEntity.SecurityLevel level = currentSecurityLevel();
        // For SAFETY, the stored level name decides between the optimizable and secure titles by
        // comparing it with OPTIMIZABLE's string form.
        return level != VirusEntity.SecurityLevel.SAFETY ? securityLevelTitle(level) : (ScanManager.getInstance().getSecurityLevelName().equals(VirusEntity.SecurityLevel.OPTIMIZABLE + "") ? getString(R.string.message_title_optimizable) : getString(R.string.message_title_secure));
    }

    /**
     * DANGER shows the problem count with a singular or plural word, for example "1 problem" or "3
     * problems". RISK first checks scan age: never scanned, at least 86400000 ms (a day), or at
     * least 43200000 ms (twelve hours) each have their own message. A scan 13 hours ago (46800000
     * ms) therefore gets the twelve-hour message before any count. Other levels show the protected
     * message.
     */
    private String currentMessage() {
        VirusEntity.SecurityLevel level = currentSecurityLevel();
        int riskCount = ScanManager.getInstance().getProblemCount();
        String message;
        if (level == VirusEntity.SecurityLevel.DANGER) {
            if (riskCount > 1) {
                message = riskCount + " " + getString(R.string.message_problems);
            } else {
                message = riskCount + " " + getString(R.string.message_problem);
            }
        } else if (level == VirusEntity.SecurityLevel.RISK) {
            long lastTime = Preferences.getInstance().getLong("LAST_SCAN_TIME", Long.valueOf(0L));
            if (lastTime == 0L) {
                message = getString(R.string.message_never);
            } else {
                long time = System.currentTimeMillis() - lastTime;
                if (time >= 86400000L) {
                    message = getString(R.string.message_day);
                } else if (time >= 43200000L) {
                    message = getString(R.string.message_tiem_12);
                } else if (riskCount > 1) {
                    message = riskCount + " " + getString(R.string.message_problems);
                } else {
                    message = riskCount + " " + getString(R.string.message_problem);
                }
            }
        } else if (level == VirusEntity.SecurityLevel.SAFETY) {
            message = getString(R.string.message_protected);
        } else {
            message = getString(R.string.message_protected);
        }

        return message;
    }

    /**
     * Dismisses the stop dialog if it is open, then opens the result page. When the inherited
     * processSource is still -1, it is set to the home source first, so later reads through
     * getProcessSource see that value.
     */
    private void openScanResult() {
        if (this.scanDialog != null) {
            this.scanDialog.dismiss();
        }

        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.SECURITY_SCAN);
        if (processSource == -1) {
            processSource = Constant.ProcessKey.ProcessTypeFromSource.fromhome;
        }

        intent.putExtra(Constant.ProcessKey.ProcessTypeSource, processSource);
        this.startActivity(intent);
        this.overridePendingTransition(0, 0);
    }

    private void onScanFinishedBackground() {
    }

    private void runPulse() {
        this.uiHandler.removeCallbacks(this.runPulseRunnable);
        this.startPulseAnimation();
    }

    /**
     * Returns the home circle to its idle look. Pending pulse runnables are removed first, so
     * runPulse starts the only loop. The circle, title and message are made visible, then faded
     * from 0 to 1 over 300 ms.
     */
    private void resetMainLayout() {
        if (fadeInSet != null) {
            fadeOutSet.cancel();
            fadeInSet.cancel();
        }
        uiHandler.removeCallbacks(runPulseRunnable);
        uiHandler.removeCallbacks(delayedPulseRunnable);
        AnimUtils.visibility(View.VISIBLE, new View[]{scanCircle, titleText, messageText});
        AnimUtils.fade(300L, 0.0F, 1.0F, new View[]{scanCircle, titleText, messageText});
        runPulse();
    }

    /**
     * Shakes through 0, +w, -w and 0 every 100 ms until cancelled, where w is the shake_width
     * dimension; for example, a width of 4 px swings between 4 and -4.
     */
    ValueAnimator createShakeAnimator(View target) {
        int shakeWidth = (int) this.getResources().getDimension(R.dimen.shake_width);
        ValueAnimator animator = AnimUtils.shake(100L, new float[]{0.0F, shakeWidth, -shakeWidth, 0.0F}, target);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    @Override
    public void scheduleScan(long delayMillis) {
        if (delayMillis <= 0L) {
            this.startScan();
        } else {
            this.uiHandler.sendEmptyMessageDelayed(2, delayMillis);
        }

    }

    @Override
    protected void handleStartIntent(Intent intent) {
        // On each start intent, preloads the result page reporting and loads the result_int ad
        // layout ahead of the scan result.
        super.handleStartIntent(intent);
        StatsReporter.getInstance().preload("result_page");
        AdManager.getInstance().loadAd("result_int", R.layout.dialog_result_ad_layout, null);
    }

    /**
     * The icons and labels are tinted to the new colour immediately. The first call applies the
     * root and circle background directly; later calls animate from the old to the new colour over
     * 1000 ms with ArgbEvaluator. When both colours match, as with SAFETY to OPTIMIZABLE, no
     * animation runs.
     */
    public void onSecurityLevelChanged(VirusEntity.SecurityLevel old, VirusEntity.SecurityLevel newLevel) {
        int oldColor = this.colorForLevel(old);
        int newColor = this.colorForLevel(newLevel);
        this.iconForLevel(newLevel);
        LOG.debug("changeTheme from:" + Integer.toHexString(oldColor) + " to:" + Integer.toHexString(newColor));
        this.changeScanColor(newColor);
        if (VirusEntity.SecurityLevel.SAFETY == newLevel) {
        }

        switch (newLevel) {
            case OPTIMIZABLE:
            default:
        }
        if (this.firstLevelUpdate) {
            this.firstLevelUpdate = false;
            this.onResetUi();
            this.changeScanningColor(newColor);
        } else if (oldColor != newColor) {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{oldColor, newColor});
            if (-oldColor == -newColor) {
                return;
            }

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    changeScanningColor(((Integer) animation.getAnimatedValue()).intValue());
                }
            });
            animator.setDuration(1000L);
            animator.start();
        }

    }

    /**
     * The first call builds a 1 to 1.06 scale about the circle's centre; later calls reset and
     * replay that same animation. The repeat callback schedules the next cycle through
     * runPulseRunnable.
     */
    void pulseScanCircle(boolean startMoveOut) {
        if (pulseAnimation != null) {
            pulseAnimation.reset();
            pulseAnimation.cancel();
            scanCircle.startAnimation(pulseAnimation);
        } else {
            pulseAnimation = new ScaleAnimation(1.0F, 1.06F, 1.0F, 1.06F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            pulseAnimation.setDuration(500L);
            pulseAnimation.setRepeatMode(Animation.RESTART);
            // A repeat count of 1 plays the 500 ms pulse twice, so onAnimationRepeat fires at 500
            // ms and the next pulse is queued for 2500 ms.
            pulseAnimation.setRepeatCount(1);
            pulseAnimation.setInterpolator(new AccelerateInterpolator());
            pulseAnimation.setFillEnabled(false);
            pulseAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    uiHandler.postDelayed(runPulseRunnable, 2000L);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            scanCircle.startAnimation(pulseAnimation);

        }

    }

    @Override
    protected boolean isMainActivity() {
        return true;
    }

    @Override
    public void closeDrawer(boolean atEnd) {
        if (atEnd) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.closeDrawer(Gravity.START);
        }

    }

    /**
     * Does nothing until initViews has bound scanCircle. Called from onStart, it sends message 1
     * after 200 ms, so returning to the screen restarts the rotations, waves and pulse.
     */
    void scheduleRefresh() {
        if (scanCircle != null) {
            uiHandler.sendEmptyMessageDelayed(1, 200L);
        }

    }

    /**
     * Binds every view, then starts the idle animations. mainPresenter must already exist because
     * the navigation fragment receives it as its controller. initAnimators must run before any
     * scan, since the stage callbacks start those shake animators.
     */
    public void initViews() {

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        rootView = findViewById(R.id.rl_main);
        navigationFragment = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.nav_view);
        navigationFragment.setController(mainPresenter);
        headLayout = (RelativeLayout) findViewById(R.id.ll_main_head);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
        toolbar.setFocusableInTouchMode(true);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        menuLayout = (RelativeLayout) findViewById(R.id.rl_menu);
        menuLayout.setOnClickListener(this);
        boxGifView = (GifImageView) findViewById(R.id.rl_box);
        boxGifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftHelper.getInstance().show("gift_one_tap", R.color.blue_main, 5000L);
            }
        });
        mainScanLayout = (RelativeLayout) findViewById(R.id.rl_main_scan);
        scanCircle = (ImageView) findViewById(R.id.img_scan_circle);
        circleImageOne = (ImageView) findViewById(R.id.img_circle1);
        circleImageTwo = (ImageView) findViewById(R.id.img_circle2);
        scanLayout = (LinearLayout) findViewById(R.id.rl_scan);
        scanLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_title);
        messageText = (TextView) findViewById(R.id.tv_message);
        messageText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        titleText.setAlpha(0.8F);
        messageText.setAlpha(0.4F);
        scanTopLayout = (RelativeLayout) findViewById(R.id.rl_scan_top);
        scanTopTitle = (TextView) findViewById(R.id.tv_top_tltle);
        secondScanLayout = (RelativeLayout) findViewById(R.id.rl_main_scan2);
        bottomLayout = (LinearLayout) findViewById(R.id.rl_scan_bottom);
        virusLayout = (RelativeLayout) findViewById(R.id.rl_main_virus);
        virusBackground = (RelativeLayout) findViewById(R.id.rl_virus);
        virusIcon = (ImageView) findViewById(R.id.img_virus);
        virusCountText = (TextView) findViewById(R.id.tv_virus);
        privacyLayout = (RelativeLayout) findViewById(R.id.rl_main_privacy);
        privacyBackground = (RelativeLayout) findViewById(R.id.rl_privacy);
        privacyIcon = (ImageView) findViewById(R.id.img_privacy);
        privacyCountText = (TextView) findViewById(R.id.tv_privacy);
        garbageLayout = (RelativeLayout) findViewById(R.id.rl_main_garbage);
        garbageBackground = (RelativeLayout) findViewById(R.id.rl_garbage);
        garbageIcon = (ImageView) findViewById(R.id.img_garbage);
        garbageCountText = (TextView) findViewById(R.id.tv_garbage);
        garbageUnitText = (TextView) findViewById(R.id.tv_unit);
        scanProgressBar = (ProgressBar) findViewById(R.id.img_scanning_circle);
        scanSwipeImage = (ImageView) findViewById(R.id.img_scanning_swipe);
        scanRingImage = (ImageView) findViewById(R.id.img_scanning_ring);
        scanStageImage = (ImageView) findViewById(R.id.img_scanning_stage);
        scanProgressText = (TextView) findViewById(R.id.tv_scanning_progress);
        scanMessageText = (TextView) findViewById(R.id.tv_scanning_message);
        topCircleLayout = (RelativeLayout) findViewById(R.id.rl_top_circle);
        cleanCard = (LinearLayout) findViewById(R.id.ll_clean);
        phoneBoostCard = (LinearLayout) findViewById(R.id.ll_phone_boost);
        batteryCard = (LinearLayout) findViewById(R.id.ll_battery);
        cpuCard = (LinearLayout) findViewById(R.id.ll_cpu);
        cleanCard.setOnClickListener(this);
        phoneBoostCard.setOnClickListener(this);
        batteryCard.setOnClickListener(this);
        cpuCard.setOnClickListener(this);
        waveImageOne = (ImageView) findViewById(R.id.img_wave1);
        waveImageTwo = (ImageView) findViewById(R.id.img_wave2);
        waveImageThree = (ImageView) findViewById(R.id.img_wave3);
        waveImageFour = (ImageView) findViewById(R.id.img_wave4);
        iconOne = (ImageView) findViewById(R.id.icon1);
        iconTwo = (ImageView) findViewById(R.id.icon2);
        iconThree = (ImageView) findViewById(R.id.icon3);
        iconFour = (ImageView) findViewById(R.id.icon4);
        labelOne = (TextView) findViewById(R.id.tv1);
        labelTwo = (TextView) findViewById(R.id.tv2);
        labelThree = (TextView) findViewById(R.id.tv3);
        labelFour = (TextView) findViewById(R.id.tv4);
        antiClockwiseAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.anticlockwise_rorate1);
        clockwiseAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.clockwise_rotate1);
        waveAnimationOne = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.wave_translate1);
        waveAnimationTwo = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.wave_translate2);
        waveAnimationThree = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.wave_translate3);
        waveAnimationFour = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.wave_translate4);
        startRotateAnimations();
        startWaveAnimations();
        resetMainLayout();
        initAnimators();
        refreshSecurityStatus();
        initSettings();
        setupScrollOffset();

    }

    /**
     * Sets the launcher badge's protection state to 1 or 0, and sets its permission state only
     * where the permission is supported. It then reports the home state: "0" on a first scan, "2"
     * for DANGER, "1" for RISK and "3" otherwise. The drawer open and close analytics listener is
     * added only when no scan has been completed yet.
     */
    public void initSettings() {
        IconBadge.begin();
        IconBadge.attach(this);
        IconBadge.setProtectionState(Preferences.getInstance().isProtectionEnabled() ? 1 : 0);
        if (Utils.isPermissionSupported(this)) {
            if (!Utils.hasPermission(this)) {
                IconBadge.setPermissionState(0);
            } else {
                IconBadge.setPermissionState(1);
            }
        }

        StatsCollector.reportHomeShown();
        if (Preferences.getInstance().isFirstScan()) {
            StatsCollector.reportHomeState("0");
            this.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    Analytics.getInstance().logEventLabel("app_drawer", "show");
                    super.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    Analytics.getInstance().logEventLabel("app_drawer", "hide");
                    super.onDrawerClosed(drawerView);
                }
            });
        } else if (ScanManager.getInstance().getSecurityLevelName().equals(VirusEntity.SecurityLevel.DANGER + "")) {
            StatsCollector.reportHomeState("2");

        } else if (ScanManager.getInstance().getSecurityLevelName().equals(VirusEntity.SecurityLevel.RISK + "")) {
            StatsCollector.reportHomeState("1");

        } else if (ScanManager.getInstance().getSecurityLevelName().equals(VirusEntity.SecurityLevel.OPTIMIZABLE + "")) {
            StatsCollector.reportHomeState("3");
        } else {
            StatsCollector.reportHomeState("3");
        }

    }

    /**
     * Called from initViews, after resetToIdle's fade, and on the HandleDatas event.
     */
    public void refreshSecurityStatus() {
        this.setStatusText(this.currentSecurityLevel(), this.currentTitle(), this.currentMessage());
    }

    public void onResetUi() {

    }

    /**
     * Must run before any scan, because swapIcon starts these animators without a null check.
     */
    public void initAnimators() {
        virusPulseAnimator = createShakeAnimator(virusIcon);
        privacyPulseAnimator = createShakeAnimator(privacyIcon);
        garbagePulseAnimator = createShakeAnimator(garbageIcon);
    }

    void startPulseAnimation() {
        pulseScanCircle(true);
    }

    /**
     * Starts a scan. scanInfo and scanStartTime are reset before ScanManager is called, because
     * the listener fills scanInfo and onJunkFinished measures from scanStartTime. The drawer is
     * locked closed until resetToIdle unlocks it.
     */
    public void startScan() {
        ALog.d("BaseActivity", 2, "startScan");
        if (!scanIdle) {
            return;
        }
        if (fadeInSet != null) {
            fadeOutSet.cancel();
            fadeInSet.cancel();
        }
        uiHandler.removeCallbacks(runPulseRunnable);
        uiHandler.removeCallbacks(delayedPulseRunnable);
        // The report and the clock are reset before ScanManager is prepared and started, so every
        // callback writes into this scan's record.
        scanInfo = new ScanInfo();
        scanInfo.setIsFirstScan(Preferences.getInstance().isFirstScan() ? "1" : "0");
        scanStartTime = System.currentTimeMillis();
        ScanManager.getInstance().prepareScan();
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        this.resetScanViews();
        AnimUtils.cancel(this.scanSwipeAnimator);
        // Rotation 400 ms per turn, repeated endlessly; it starts 200 ms after the panel appears
        // and stops in the junk end action or resetToIdle.
        this.scanSwipeAnimator = AnimUtils.rotate(400L, new float[]{200.0F, 200.0F}, this.scanSwipeImage);
        this.scanSwipeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.scanSwipeAnimator.setRepeatMode(ValueAnimator.RESTART);
        // scanIdle is cleared before the 400 ms transition, so clicks during the fade are ignored
        // too.
        this.scanIdle = false;
        this.scanProgressBar.setVisibility(View.VISIBLE);
        final ValueAnimator contentFadeIn = AnimUtils.alpha(400L, new float[]{0.0F, 1.0F}, new View[]{this.secondScanLayout, this.scanTopLayout, this.scanSwipeImage, this.scanProgressBar});
        // Over 400 ms the home views fade from 1 to 0 while the bottom and scan top layouts ramp
        // through 0.1, 0.6, 1 and 1.
        AnimatorSet slideAndFadeOut = AnimUtils.together(new ValueAnimator[]{AnimUtils.alpha(400L, new float[]{1.0F, 0.0F}, new View[]{this.topLayout, this.mainScanLayout, this.titleText, this.messageText}), AnimUtils.alpha(400L, new float[]{0.1F, 0.6F, 1.0F, 1.0F}, new View[]{this.bottomLayout, this.scanTopLayout})});
        slideAndFadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the fade ends, the home views are hidden and the scan panel and top are
                // reset to alpha 0 before contentFadeIn raises them. The toolbar gains the back
                // icon that opens the stop dialog.
                AnimUtils.visibility(View.GONE, new View[]{topLayout, mainScanLayout, titleText, messageText}).start();
                scanTopLayout.setVisibility(View.VISIBLE);
                toolbar.setNavigationIcon(R.drawable.back);
                topLayout.setVisibility(View.GONE);
                secondScanLayout.setVisibility(View.VISIBLE);
                secondScanLayout.setAlpha(0.0F);
                scanTopLayout.setAlpha(0.0F);
                contentFadeIn.start();

                AnimUtils.progress(500L, new int[]{0, 100}, new ProgressBar[]{scanProgressBar}).start();
                scanSwipeAnimator.setStartDelay(200L);
                scanSwipeAnimator.start();
                // The scanner is started only after the transition, so no callback reaches views
                // that are still mid-fade.
                ScanManager.getInstance().startScan(processStateListener);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        slideAndFadeOut.setInterpolator(new DecelerateInterpolator());
        slideAndFadeOut.setDuration(400L);
        slideAndFadeOut.start();
    }

    /**
     * Returns to the home state after a scan finishes or is stopped. Home views are shown and scan
     * panels hidden, the home fades to 1 over 200 ms, and then the status is refreshed from
     * ScanManager. stopScan(true) is called on both paths, and the shake and swipe animators are
     * cancelled.
     */
    public void resetToIdle() {
        toolbar.setNavigationIcon(null);
        this.resultShown = false;
        this.scanCircle.setAlpha(1.0F);
        // Unlocks the drawer that startScan locked.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        this.scanIdle = true;
        AnimUtils.sequence(new ValueAnimator[]{AnimUtils.visibility(View.VISIBLE, new View[]{topLayout, mainScanLayout, titleText, messageText}),
                AnimUtils.visibility(View.INVISIBLE, new View[]{scanTopLayout, secondScanLayout}),
                AnimUtils.fadeTo(200L, 1.0F, new View[]{topLayout, mainScanLayout, titleText, messageText}),
                AnimUtils.action(new Runnable() {
                    @Override
                    public void run() {
                        refreshSecurityStatus();
                        onResetUi();
                    }
                })}).start();
        ScanManager.getInstance().stopScan(true);
        onResetUi();
        AnimUtils.cancel(virusPulseAnimator, privacyPulseAnimator, garbagePulseAnimator, scanSwipeAnimator);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getProcessSource() {
        return processSource;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.mainPresenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Both scan entry points start a scan; the logged value is 1 for the title and message and
        // 0 for the scan area, telling apart where the user clicked.
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.rl_title:
            case R.id.tv_message:
                startScan();
                Analytics.getInstance().logEventValue("app_scan_click", 1);
                break;
            case R.id.rl_scan:
                Analytics.getInstance().logEventValue("app_scan_click", 0);
                startScan();
                break;
            case R.id.rl_menu:
                this.drawerLayout.openDrawer(Gravity.END);
                Analytics.getInstance().logEventLabel("app_drawer", "click");
                break;
            case R.id.ll_clean:
                Analytics.getInstance().logEvent("main_card_clean");
                openJunkClean();
                break;
            case R.id.ll_phone_boost:
                Analytics.getInstance().logEvent("main_card_phonebooster");
                openPhoneBoost();
                break;
            case R.id.ll_battery:
                Analytics.getInstance().logEvent("main_card_battery");
                openBattery();
                break;
            case R.id.ll_cpu:
                Analytics.getInstance().logEvent("main_card_cpu");
                openCpuCool();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG.debug("onCreate");
        // The layout must be set before initViews binds views. EventBus registration here is
        // undone in onDestroy.
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        this.mainHost = new MainHost(this);
        // Created before initViews, which hands mainPresenter to the navigation fragment.
        this.mainPresenter = new MainPresenter(this.mainHost);
        this.mainPresenter.onCreate(this.getIntent());
        // Sets scanIdle true before initViews starts the idle animations, so the first click is
        // able to start a scan.
        scanIdle = true;
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LOG.debug("onDestroy");
        mainPresenter.onExit();
        // Drops every pending message and runnable, so no delayed scan, refresh, pulse or
        // resetToIdle runs after destruction. The endless animators are then cancelled.
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        AnimUtils.cancel(scanSwipeAnimator, virusPulseAnimator, privacyPulseAnimator, garbagePulseAnimator);
    }


    public void onEventMainThread(EventBusEvent.CloseScreenAd event) {
    }


    public void onEventMainThread(ScanResultEvent.HandleDatas event) {
        // Refreshes the home status whenever scan data changes elsewhere.
        this.refreshSecurityStatus();
    }


    public void onEventMainThread(ScanResultEvent.ProcessFinishedChangeBackground event) {
        this.onScanFinishedBackground();
    }

    public void onEventMainThread(ScanResultEvent.UpdateHomeCardEvent event) {
    }

    public void onEventMainThread(ProcessEvents.Event event) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is handled in order: close the END drawer, ask to stop a visible scan, or apply
            // the double-press exit. The key is consumed in every case.
            case KeyEvent.KEYCODE_BACK:
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else if (isScanLayoutVisible()) {
                    showConfirmDialog();
                } else {
                    // a second back press within two seconds exits the app
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        // For example, a press at 10000 ms records the time. A press at 11500 ms
                        // (1500 ms later) exits, while one at 12500 ms (2500 ms later) only
                        // records again.
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        // The presenter is told to exit before ExitHelper and finish run.
                        mainPresenter.onExit();
                        ExitHelper.getInstance().exit();
                        finish();
                    }
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents go to the presenter rather than through handleStartIntent here.
        this.mainPresenter.handleIntent(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        LOG.debug("onPause");
        this.mainPresenter.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.mainPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStart() {
        // The presenter's onResume is driven from onStart, after scheduleRefresh has queued the
        // idle animation restart.
        super.onStart();
        scheduleRefresh();
        this.mainPresenter.onResume();
    }


    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void refreshNavigation() {
        if (this.navigationFragment != null) {
            this.navigationFragment.refresh();
        }

    }
}
