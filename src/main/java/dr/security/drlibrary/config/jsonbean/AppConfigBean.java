package dr.security.drlibrary.config.jsonbean;

/**
 * The app config (Gson bean of app_config.json).
 */
public class AppConfigBean {
    private ScoreConfigBean scoreConfig;

    /**
     * Never null: a config without a score part gets one that keeps the score dialog off.
     */
    public ScoreConfigBean getScoreConfigBean() {
        if (scoreConfig == null) {
            scoreConfig = new ScoreConfigBean();
        }
        return scoreConfig;
    }

    /**
     * When and how often the score dialog may show. Time values in milliseconds; the limits are
     * the counts an action must reach to count as a valid action.
     */
    public static class ScoreConfigBean {
        private boolean firstDayShow;
        private boolean available;
        private long timeInterval;
        private int validTimesLimit;
        private long boostLimit;
        private long cleanScanLimit;
        private long safeScanLimit;
        private long batteryScanLimit;
        private long cpuCoolLimit;

        public boolean isFirstDayShow() {
            return firstDayShow;
        }

        public boolean isAvailable() {
            return available;
        }

        public long getTimeInterval() {
            return timeInterval;
        }

        public int getValidTimesLimit() {
            return validTimesLimit;
        }

        public long getBoostLimit() {
            return boostLimit;
        }

        public long getCleanScanLimit() {
            return cleanScanLimit;
        }

        public long getSafeScanLimit() {
            return safeScanLimit;
        }

        public long getBatteryScanLimit() {
            return batteryScanLimit;
        }

        public long getCpuCoolLimit() {
            return cpuCoolLimit;
        }
    }
}
