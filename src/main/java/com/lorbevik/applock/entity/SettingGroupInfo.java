/*
 * Describes a settings section as a string resource id for its name plus its list of
 * SettingItemInfo rows. getGroupName and setGroupName work on that resource id, not on text.
 */
package com.lorbevik.applock.entity;

import java.util.List;

import mbat.R;

public class SettingGroupInfo {

    private int              groupNameId;
    private List< SettingItemInfo > items;

    public SettingGroupInfo(int groupNameId, List< SettingItemInfo > items) {
        this.groupNameId = groupNameId;
        this.items = items;
    }

    public int getGroupName() {
        return groupNameId;
    }

    public void setGroupName(int groupNameId) {
        this.groupNameId = groupNameId;
    }

    public List< SettingItemInfo > getItems() {
        return items;
    }

    public void setItems(List< SettingItemInfo > items) {
        this.items = items;
    }


    /**
     * Plain int ids from R.string. INTRUDER_SELFIE holds the same resource as
     * SettingItemInfo.ItemContent.INTRUDER, so comparing the two gives true.
     */
    public static class GroupContent {
        public static final int RECLOK_MODE     = R.string.relock_mode;
        public static final int PASS_CODE       = R.string.passcode;
        public static final int INTRUDER_SELFIE = R.string.intruder_selfie;
        public static final int FEED_BACK       = R.string.dw_fb;

    }
}
