/*
 * Decides whether the in-app rating dialog may appear by combining the loaded score config with
 * flags kept in SharedPreferences. recordValidAction adds at most one valid action per action
 * type, and only while the IS_VALID_TO_COUNT switch is on. shouldShowScoreDialog turns that switch
 * on once its time check passes, and returns true only when the stored valid-action count also
 * reaches the configured limit. resetValidCounts clears the per-type flags, the counter and the
 * switch, so counting starts over only after the time check passes again. FIRST_SCAN_TIME, written
 * by MainPresenter, sets when the time check can first pass if first-day display is off.
 */
package mbat;

import android.content.Context;
import android.text.TextUtils;

import com.mu.mobile.antivirus.at.App;

import dr.security.drlibrary.config.jsonbean.AppConfigBean;

import org.dragonboy.alog.ALog;

/**
 * 应用内评分弹框  逻辑管理类
 */
public class ScoreManager {

    /**
     * Created on the first getInstance call; the config is loaded only then, and contexts passed
     * on later calls are ignored.
     */
    private static ScoreManager instance = null;

    private static int instanceCount = 0;
    private final String tag = "ScoreManager";
    private AppConfigBean.ScoreConfigBean scoreConfig;

    public ScoreManager(Context context) {
    }

    public static ScoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScoreManager(context);
            instance.loadConfig(context);
        }
        return instance;
    }

    /**
     * 记录上报处理结果
     *
     * @param type   处理结果类型key
     * @param counts 处理数量
     */
    public void recordValidAction(String type, long counts) {
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // The type string is also the preference key that marks this type as already counted.
        boolean alreadyRecorded = SpUtils.getBoolean(App.getAppContext(), type, false);

        // Turned on only by shouldShowScoreDialog; until then every action is just logged and
        // dropped.
        boolean countingEnabled = SpUtils.getBoolean(App.getAppContext(), "IS_VALID_TO_COUNT", false);
        if (!countingEnabled) {
            ALog.d(tag, 4, "有效动作计数开关没有打开！");
        } else {
            // Each type therefore adds at most 1 to SCORE_VALID_TIMES until resetValidCounts runs,
            // so the five known types give at most 5.
            if (alreadyRecorded) {//同一类动作检测到达标次数已经达到，不再累加
                ALog.d(tag, 4, "有效动作类别 ：" + type + " 已经被记录！");
                return;
            }

            boolean limitReached = false;

            // An unknown type leaves limitReached false. Example: IS_CLEAN_SCORE with counts 120
            // and a clean limit of 100 sets the flag and raises SCORE_VALID_TIMES from 2 to 3;
            // counts 80 records nothing.
            if (type.equals("IS_BOOST_SCORE")) {
                limitReached = counts >= scoreConfig.getBoostLimit();
            } else if (type.equals("IS_CLEAN_SCORE")) {
                limitReached = counts >= scoreConfig.getCleanScanLimit();
            } else if (type.equals("IS_SECURITY_SCORE")) {
                limitReached = counts >= scoreConfig.getSafeScanLimit();
            } else if (type.equals("IS_BATTERY_SCORE")) {
                limitReached = counts >= scoreConfig.getBatteryScanLimit();
            } else if (type.equals("IS_CPU_SCORE")) {
                limitReached = counts >= scoreConfig.getCpuCoolLimit();
            }

            if (limitReached) {
                SpUtils.putBoolean(App.getAppContext(), type, true);
                ALog.d(tag, 4, "有效次数 Type :" + type + " add ");

                int validTimes = SpUtils.getInt(App.getAppContext(), "SCORE_VALID_TIMES", 0);
                validTimes++;
                SpUtils.putInt(App.getAppContext(), "SCORE_VALID_TIMES", validTimes);
                ALog.d(tag, 4, "有效次数: " + validTimes);
            } else {
                ALog.d(tag, 4, "处理参数为达标，不予记录！");
            }
        }
    }


    /**
     * 是否可以弹出评分对话框
     */
    public boolean shouldShowScoreDialog() {
        // Returns true only when the time gate and the action count both pass.
        // Passing the time gate also turns on action counting, even when this returns false.
        boolean showDialog = false;

        boolean timeGatePassed = false;
        boolean countReached = false;
        long currentTime = System.currentTimeMillis();
        // Without a config, first-day display is off and the dialog counts as available.
        boolean firstDayShow = scoreConfig != null ? scoreConfig.isFirstDayShow() : false;
        boolean available = scoreConfig != null ? scoreConfig.isAvailable() : true;
        if (!available) {
            ALog.d(tag, 4, "评分弹框开关已关！");
        } else {
            boolean isScored = SpUtils.getBoolean(App.getAppContext(), "IS_ALREADY_SCORE", false);
            if (isScored) {
                ALog.d(tag, 4, "评分弹框已弹过，不再弹出！");
            } else {
                if (firstDayShow) {
                    long scoreTime = SpUtils.getLong(App.getAppContext(), "score_time", 0L);
                    // A stored time of 0 means none was saved, so the check passes at once;
                    // otherwise more than getTimeInterval must have passed, e.g. stored 1000, now
                    // 5000, interval 3000 gives 4000 > 3000.
                    if (scoreTime == 0) {//检测到达标时间为空，表示首次达标
                        SpUtils.putBoolean(App.getAppContext(), "IS_VALID_TO_COUNT", true);// 开启计数开关
                        ALog.d(tag, 4, "有效动作计数开关打开");
                        timeGatePassed = true;
                    } else {
                        if (currentTime - SpUtils.getLong(App.getAppContext(), "score_time", 0L) > scoreConfig.getTimeInterval()) {
                            SpUtils.putBoolean(App.getAppContext(), "IS_VALID_TO_COUNT", true);// 开启计数开关
                            ALog.d(tag, 4, "有效动作计数开关打开");
                            timeGatePassed = true;
                        }
                    }
                } else {//首次扫描时间点后第二天生效
                    String firstScanTime = SpUtils.readString(App.getAppContext(), "FIRST_SCAN_TIME");
                    // Elapsed time since the stored first-scan string; the check needs strictly
                    // more than 86,400,000 ms.
                    long pastTime = TimeUtils.getElapsedMillis(firstScanTime);
                    if (pastTime > 24 * 3600 * 1000) {//已经过去一天
                        ALog.d(tag, 4, "距离首次扫描时间点已经超过24h");
                        long scoreTime = SpUtils.getLong(App.getAppContext(), "score_time", 0L);
                        if (scoreTime == 0) {//检测到达标时间为空，表示首次达标
                            SpUtils.putBoolean(App.getAppContext(), "IS_VALID_TO_COUNT", true);// 开启计数开关
                            ALog.d(tag, 4, "有效动作计数开关打开");
                            timeGatePassed = true;
                        } else {
                            if (currentTime - SpUtils.getLong(App.getAppContext(), "score_time", 0L) > scoreConfig.getTimeInterval()) {
                                SpUtils.putBoolean(App.getAppContext(), "IS_VALID_TO_COUNT", true);// 开启计数开关
                                ALog.d(tag, 4, "有效动作计数开关打开");
                                timeGatePassed = true;
                            }
                        }
                    }
                }

                // Read even when the time check failed, only for logging; the result needs both
                // checks.
                int validTimes = SpUtils.getInt(App.getAppContext(), "SCORE_VALID_TIMES", 0);
                if (validTimes >= scoreConfig.getValidTimesLimit()) {
                    countReached = true;
                } else {
                    ALog.d(tag, 4, "有效动作次数未达标！");
                }
                if (timeGatePassed && countReached) {
                    showDialog = true;
                }
            }
        }

        return showDialog;
    }

    public void resetValidCounts() {
        // Leaves IS_ALREADY_SCORE and score_time untouched, so a dialog already shown stays
        // blocked and the time interval still counts from the stored time.
        ALog.d(tag, 4, "有效次数配置清零 ！");
        SpUtils.putBoolean(App.getAppContext(), "IS_SECURITY_SCORE", false);
        SpUtils.putBoolean(App.getAppContext(), "IS_CLEAN_SCORE", false);
        SpUtils.putBoolean(App.getAppContext(), "IS_BATTERY_SCORE", false);
        SpUtils.putBoolean(App.getAppContext(), "IS_BOOST_SCORE", false);
        SpUtils.putBoolean(App.getAppContext(), "IS_CPU_SCORE", false);
        SpUtils.putInt(App.getAppContext(), "SCORE_VALID_TIMES", 0);
        SpUtils.putBoolean(App.getAppContext(), "IS_VALID_TO_COUNT", false);
    }

    /**
     * 加载配置文件信息
     */
    public void loadConfig(Context context) {
        // Replaces the cached config; callers can run it again to reload.
        scoreConfig = ConfigLoader.getAppConfig(context).getScoreConfigBean();
    }
}
