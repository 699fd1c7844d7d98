/*
 * Holds the extra names and int codes the screens pass to each other in intents. The names are
 * grouped by tool under ProcessKey. Each group's values carry the tool name as a prefix, so
 * Booster.CleanSpace and PhoneBoost.CleanSpace stay distinct keys. Beside them sit the scan kinds
 * and the codes for where a screen was opened from.
 */
package com.anti.security.constant;

public class Constant {

    public enum ScanType {
        VIRUS, PRIVATE, GARBAGE
    }

    public static class IntentAction {
        public static final String INTNT_TYPE = "com.mu.mobile.antivirus.INTNT_TYPE";
    }

    public static class ProcessKey {
        public static final String ProcessTypeSource = "ProcessTypeSource";
        /**
         * BatterySaverActivity puts an AppEntity.ProcessType enum under this key, so a receiver
         * reads it back as a Serializable.
         */
        public static final String ProcessType = "ProcessType";
        public static final String DoneWithType = "DoneWithType";

        public static class Booster {
            public static final String CleanSpace = "Booster.CleanSpace";
        }

        public static class PhoneBoost {
            public static final String CleanSpace = "PhoneBoost.CleanSpace";
            public static final String UseMemory = "PhoneBoost.UseMemory";
        }

        public static class Battery {
            public static final String BatteryScanType = "Battery.BatteryScanType";
            public static final String SaveTimeHour = "Battery.SaveTimeHour";
            public static final String SaveTimeMinute = "Battery.SaveTimeMinute";
            public static final String PhoneTimeOn = "Battery.PhoneTimeOn";
            public static final String WifiTimeOn = "Battery.WifiTimeOn";
            public static final String VidioTimeOn = "Battery.VidioTimeOn";
        }

        public static class CpuClean {
            public static final String CPUTempRature = "CpuClean.CPUTempRature";
            public static final String CPUDropedTempRature = "CpuClean.CPUDropedTempRature";
        }

        /**
         * Where a screen was opened from; -1 means none.
         */
        public static class ProcessTypeFromSource {
            public static final int fromhome = 0;
            public static final int fromHomeCard = 1;
            public static final int fromHomeHomeCard = 2;
            public static final int fromsidebar = 3;
            public static final int persistPush = 4;
        }
    }

    /**
     * Int values sent under keys such as Battery.BatteryScanType; BatterySaverActivity sends
     * SCANED after it has stopped apps.
     */
    public static class DoneWithType {
        public static final int EMPTY = 0;
        public static final int SCANED = 1;
    }
}
