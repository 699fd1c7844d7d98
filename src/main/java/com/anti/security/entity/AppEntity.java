/*
 * Groups the enums naming the app's tools and its background config tasks with a list row that
 * wraps a running process.
 */
package com.anti.security.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import mbat.ProcessInfo;

public class AppEntity {

    /**
     * BatterySaverActivity sends BATTERY as an intent extra.
     */
    public enum ProcessType implements Serializable {
        SECURITY_SCAN, CLEAN, PHONE_BOOST, BATTERY, CPU_COOLER
    }

    public enum TaskType {
        /**
         * App.onCreate runs every type but NET_CONNETED at start, and NET_CONNETED on each
         * connectivity broadcast.
         */
        APP_CONFIG, NET_CONNETED, UPDATE_CONFIG, APP_CONF_FILE, AD_CONFIG, PUSH_CONFIG
    }

    /**
     * A running process as a list row. Two rows are equal when they name the same package.
     */
    public static class ProcessInfoWrapper {
        public ProcessInfo processInfo;
        public Drawable appIcon;
        /**
         * Rows start checked.
         */
        public boolean selected = true;

        @Override
        public boolean equals(Object o) {
            return o instanceof ProcessInfoWrapper && packageName().equals(((ProcessInfoWrapper) o).packageName());
        }

        @Override
        public int hashCode() {
            return packageName().hashCode();
        }

        /**
         * A null processInfo maps to an empty name, so all such rows are equal and hash alike.
         */
        private String packageName() {
            return processInfo == null ? "" : String.valueOf(processInfo.getPackageName());
        }
    }
}
