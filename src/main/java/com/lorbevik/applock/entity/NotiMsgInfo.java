/*
 * Groups one app's messages for display: app name, package name, icon and a list of MsgDetailInfo.
 * getAppName returns a fixed placeholder when the name is null or empty. The icon and the list are
 * returned as stored and may be null.
 */
package com.lorbevik.applock.entity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.List;

public class NotiMsgInfo {

    private String appName;
    private String pkgName;
    private Drawable appIcon;

    private List<MsgDetailInfo> msgDetailInfos;


    public String getAppName() {
        return TextUtils.isEmpty(appName) ? "未知应用" : appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public List<MsgDetailInfo> getMsgDetailInfos() {
        return msgDetailInfos;
    }

    public void setMsgDetailInfos(List<MsgDetailInfo> msgDetailInfos) {
        this.msgDetailInfos = msgDetailInfos;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
