/*
 * Holds one notification message: title, content, extra string, post time, package name, numeric
 * id and a unique key. The title and content getters replace a null or empty value with a fixed
 * placeholder text, so they never return null or empty.
 */
package com.lorbevik.applock.entity;

import android.text.TextUtils;

public class MsgDetailInfo {

    private String content;
    private String title;


    private String ext;

    private long postTime;

    private String pkgName;

    private long mId;

    private String mUniqueKey;


    public String getContent() {
        // The setters store raw values and the placeholder is applied only on read, so an empty
        // string stays empty in the field.
        return TextUtils.isEmpty(content) ? "您有一条新消息" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "您有一条新消息" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }


    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getUniqueKey() {
        return mUniqueKey;
    }

    public void setUniqueKey(String uniqueId) {
        this.mUniqueKey = uniqueId;
    }

    public long getmId() {
        return mId;
    }

    public void setmId(long id) {
        this.mId = id;
    }

}
