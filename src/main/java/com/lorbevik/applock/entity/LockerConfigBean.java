/*
 * Gson-mapped remote locker configuration: a date, a version, an ad section with native-ad timing
 * and flags, a locker show delay in milliseconds, a message-lock map and a permission-tip
 * interval. Gson fills fields by their SerializedName keys, so a missing top-level key keeps its
 * initializer, such as 1 * 1000L = 1000 ms for locker_show_delay. The ad and permission-tip
 * getters create empty objects on demand, so callers get a non-null section even when the JSON
 * lacks it.
 */
package com.lorbevik.applock.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class LockerConfigBean implements BaseConfigBean {

    @SerializedName("date")
    private String date = "";
    /**
     * Returned by getVersion to satisfy BaseConfigBean.
     */
    @SerializedName("version")
    public long version = 0L;
    @SerializedName("adConfig")
    public AdConfigBean adConfigBean;
    //加锁P延迟时间
    //毫秒
    @SerializedName("locker_show_delay")
    public long locker_show_delay = 1 * 1000L;


    /**
     * Stays null when the msg_locker key is absent, and getMsgLocker returns it unchanged.
     */
    @SerializedName("msg_locker")
    public Map<String, Integer> mMsgLocker;

    @SerializedName("permissionTip")
    public PermissionTipBean permissionTipBean;

    /**
     * No URL is given, and every instance reports itself valid whatever its contents.
     */
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public long getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * When no ad section was parsed, the new one's nativeAd is still null, so callers must check
     * it.
     */
    public AdConfigBean getAdConfigBean() {
        if (adConfigBean == null) {
            adConfigBean = new AdConfigBean();
        }
        return adConfigBean;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing config.
     */
    public class AdConfigBean {

        @SerializedName("nativeAd")
        public NativeAd nativeAd;


        public class NativeAd {
            public NativeAd() {
            }

            @SerializedName("firstTimeInterval")
            private long firstTimeInterval;
            @SerializedName("showInterval")
            private long showInterval;

            @SerializedName("isAvailable")
            private boolean isAvailable;

            /**
             * is_preload and reloadInterval have getters but no setters, so only parsing fills
             * them.
             */
            @SerializedName("is_preload")
            private boolean is_preload = true;

            @SerializedName("reload_interval")
            private long reloadInterval;

            public long getFirstTimeInterval() {
                return firstTimeInterval;
            }

            public void setFirstTimeInterval(long firstTimeInterval) {
                this.firstTimeInterval = firstTimeInterval;
            }

            public long getShowInterval() {
                return showInterval;
            }

            public void setShowInterval(long showInterval) {
                this.showInterval = showInterval;
            }

            public boolean isAvailable() {
                return isAvailable;
            }

            public void setAvailable(boolean available) {
                isAvailable = available;
            }

            public boolean isPreload() {
                return is_preload;
            }

            public long getReloadInterval() {
                return reloadInterval;
            }
        }
    }


    public String getDate() {
        return date;
    }

    public Map<String, Integer> getMsgLocker() {
        return mMsgLocker;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * When the section was absent, the new tip object's timeInterval reads 0.
     */
    public PermissionTipBean getPermissionTipBean() {
        if (permissionTipBean == null) {
            permissionTipBean = new PermissionTipBean();
        }
        return permissionTipBean;
    }

    public class PermissionTipBean {
        public PermissionTipBean() {
        }

        public long getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(long timeInterval) {
            this.timeInterval = timeInterval;
        }

        @SerializedName("timeInterval")
        private long timeInterval;

    }
}
