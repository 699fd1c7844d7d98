/*
 * Holds one app's stored lock record: package, label, an app lock status, a message lock status,
 * system or non-system type, create and update times, a version code and an extra string. The
 * static factory builds a new record from an AppInfo, starting both lock statuses as unlocked. The
 * id, times, version code and extra string stay at their Java defaults until a caller sets them.
 */
package com.lorbevik.applock.entity;

import com.lorbevik.applock.constant.Constant;

import mbat.AppConstants;

public class AppDbEntity {

    private String appName;

    private long createTime;

    private String ext;

    private long id;

    private int msgLockStatus;

    private String pkg;

    private int status;

    private int type;

    private long upTime;

    private int versionCode;


    /**
     * Returns null for a null input, so callers must check the result. Only the package, label and
     * system flag are taken from AppInfo. Its selection, message-lock and order fields are not
     * carried over.
     */
    public static AppDbEntity appInfo2AppEntity(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        AppDbEntity appDbEntity = new AppDbEntity();
        // Both statuses start as Constant.LockStatus.UNLOCKED, so a newly converted app is not
        // locked until a caller changes it.
        appDbEntity.setMsgLockStatus(Constant.LockStatus.UNLOCKED);
        appDbEntity.setStatus(Constant.LockStatus.UNLOCKED);
        appDbEntity.setPkg(appInfo.getPkgName());
        appDbEntity.setAppName(appInfo.getAppLabel());
        // The boolean system flag maps to one of the two AppConstants.AppType values.
        appDbEntity.setType(appInfo.isSystem() ?
                AppConstants.AppType.SYSTEM :
                AppConstants.AppType.NON_SYSTEM);
        return appDbEntity;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMsgLockStatus() {
        return msgLockStatus;
    }

    public void setMsgLockStatus(int msgLockStatus) {
        this.msgLockStatus = msgLockStatus;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpTime() {
        return upTime;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
