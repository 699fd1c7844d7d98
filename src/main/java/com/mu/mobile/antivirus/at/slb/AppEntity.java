/*
 * Plain mutable holder for an app's display label, icon Drawable and package name. Setters fill
 * it, and getters read back the icon and package name.
 */
package com.mu.mobile.antivirus.at.slb;

import android.graphics.drawable.Drawable;

public class AppEntity {
    private String label;
    private Drawable icon;
    private String packageName;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(String label){this.label = label;}

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
