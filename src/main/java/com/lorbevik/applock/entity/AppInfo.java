/*
 * Describes one app for list display: label, launch intent, package name, an order id, several
 * flags, a post time and a type string. Icons are stored in one of two places. The contacts
 * package keeps its icon on the object, and every other package keeps it in the shared
 * IconCacheManager cache, keyed by package name. getAppIcon reads from that store and, on a cache
 * miss, loads the icon through PackageManager and writes it back via setAppIcon, so later AppInfo
 * objects with the same package hit the cache. getOrder exposes the id for IOrder.
 */
package com.lorbevik.applock.entity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lorbevik.applock.Iterface.IOrder;

import mbat.IconCacheManager;

public class AppInfo implements IOrder {

    //app的title
    private String appLabel;
    //app的intent
    private Intent intent;
    // 包名
    private String pkgName;
    // 功能排序id
    private int id = 9999;
    //系统应用
    private boolean isSystem;
    //    推荐应用
    private boolean isRecommend = false;
    //默认选择的
    private boolean isDefaultSelected = false;

    /**
     * 是否选中，初始默认不选中
     */
    private boolean isSelect;
    /**
     * 是否开启消息锁
     */
    private boolean isMsgLock;

    private long postTime;

    //只有联系人应用的icon存在这里，其他应用的icon存在缓存中
    private Drawable appIcon;

    /**
     * 应用类别
     */
    private String appType;

    /**
     * Copies every field except postTime and the icon. A non-contacts copy still finds its icon in
     * the shared cache by package name, but a contacts copy starts with none. The same Intent
     * reference is assigned to the copy. Returns null for null input.
     */
    public static AppInfo cloneAppinfo(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        AppInfo tmp = new AppInfo();
        tmp.setId(appInfo.getId());
        tmp.setAppLabel(appInfo.getAppLabel());
        tmp.setSelect(appInfo.isSelect());
        tmp.setMsgLock(appInfo.isMsgLock());
        tmp.setAppType(appInfo.getAppType());
        tmp.setIntent(appInfo.getIntent());
        tmp.setRecommend(appInfo.isRecommend());
        tmp.setPkgName(appInfo.getPkgName());
        tmp.setSystem(appInfo.isSystem());
        tmp.setDefaultSelected(appInfo.isDefaultSelected());
        return tmp;
    }

    /**
     * Returns the package's icon, or null when PackageManager has no such package, since
     * NameNotFoundException is swallowed. Uses no instance state.
     */
    public static Drawable loadAppIcon(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Drawable appIcon = null;
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
            appIcon = ai.loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appIcon;
    }

    /**
     * pkgName must be set first, because a null pkgName throws at equalsIgnoreCase. Returns null
     * when the icon can't be loaded.
     */
    public Drawable getAppIcon(Context context) {
        Drawable drawable;
        if (pkgName.equalsIgnoreCase("com.android.contacts")) {
            drawable = appIcon;
        } else {
            drawable = IconCacheManager.getInstance().getIconCache().get(pkgName);
            //缓存中没有时加载并存入缓存
            if (drawable == null) {
                try {
                    // A null load result is not cached, so the next call tries loading again.
                    Drawable loadedIcon = loadAppIcon(context, pkgName);
                    if (loadedIcon != null) {
                        setAppIcon(loadedIcon);
                        drawable = loadedIcon;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return drawable;
    }

    public void setAppIcon(Drawable appIcon) {
        // Uses the same package split as getAppIcon. Writing here for a non-contacts package
        // changes what every AppInfo with that package name reads.
        if (pkgName.equalsIgnoreCase("com.android.contacts")) {
            this.appIcon = appIcon;
        } else {
            IconCacheManager.getInstance().getIconCache().put(pkgName, appIcon);
        }
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAppType() {
        // Replaces a null or empty type with an empty string and stores it, so this getter never
        // returns null.
        if (TextUtils.isEmpty(appType)) {
            appType = "";
        }
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isMsgLock() {
        return isMsgLock;
    }

    public void setMsgLock(boolean msgLock) {
        isMsgLock = msgLock;
    }

    /**
     * Unassigned apps all report the default id 9999 as their order.
     */
    @Override
    public Integer getOrder() {
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isDefaultSelected() {
        return isDefaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        isDefaultSelected = defaultSelected;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "appLabel='" + appLabel + '\'' +
                ", intent=" + intent +
                ", pkgName='" + pkgName + '\'' +
                '}';
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }
}
