package com.anti.security.entity;

import com.mu.mobile.antivirus.R;

public class UIBean {

    /**
     * The drawer's items: one for each tool screen the app has, in the order the home cards show
     * them.
     */
    public enum NavigateItemType {
        JUNK_CLEAN(R.string.nav_junk_clean),
        PHONE_BOOST(R.string.nav_phone_boost),
        BATTERY_SAVER(R.string.nav_battery_saver),
        CPU_COOLER(R.string.nav_cpu_cooler);

        private final int titleRes;

        NavigateItemType(int titleRes) {
            this.titleRes = titleRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }
}
