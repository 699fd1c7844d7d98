/*
 * Pairs a title with a list of AppInfo entries for grouped display. Both fields are public, and
 * the setters store the given references as they are.
 */
package com.lorbevik.applock.entity;

import java.util.List;

public class GroupAppInfo {

    public List<AppInfo> list;
    public String title;

    public List<AppInfo> getList() {
        return list;
    }

    public void setList(List<AppInfo> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
