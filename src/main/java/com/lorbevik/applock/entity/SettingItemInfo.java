/*
 * Describes one settings row by two string resource ids, a title and a content. getTitle and
 * getContent return those ids, not resolved text, so callers must look them up through resources.
 */
package com.lorbevik.applock.entity;

import mbat.R;

public class SettingItemInfo {

    private int titleId;
    private int contentId;

    public SettingItemInfo(int titleId, int contentId) {
        this.titleId = titleId;
        this.contentId = contentId;
    }

    public int getContent() {
        return contentId;
    }

    public void setContent(int content) {
        this.contentId = content;
    }

    public int getTitle() {
        return titleId;
    }

    public void setTitle(int title) {
        this.titleId = title;
    }


    /**
     * String resource ids for row titles or contents. Several names point to the same resource.
     * INTRUDER_ATTEMPT and INCORRECT_ATTEMPTS share one id, and INTRUDER_ABLUM and INTRUDER_PHOTOS
     * share another. Comparing ids therefore cannot tell the members of either pair apart, and a
     * switch over these constants can't hold both names as separate cases.
     */
    public static class ItemContent {
        public static final int SCREEN_OFF = R.string.relock_screen_off;
        public static final int QUITTING = R.string.relock_quitting;
        public static final int CHANGE_PASSWORD = R.string.passcode_change_password;
        public static final int CHANGE_PASSWORD_UNLOCK_ALL = R.string.passcode_unlock_all;
        public static final int CHANGE_PASSWORD_PIN = R.string.passcode_change_password_pin;
        public static final int CHANGE_PASSWORD_PATTERN = R.string.passcode_change_password_pattern;
        public static final int QUESTION = R.string.passcode_question;
        public static final int FINGERPRINT = R.string.passcode_fingerprint;
        public static final int INCORRECT_ATTEMPTS = R.string.intruder_selfie_incorrect_attempts;
        public static final int INTRUDER_PHOTOS = R.string.intruder_selfie_intruder_photos;
        public static final int RATE_STARS = R.string.locker_feedback_rate_stars;
        public static final int FEEDBACK = R.string.locker_feedback;
        public static final int INTRUDER = R.string.intruder_selfie;
        public static final int INTRUDER_ATTEMPT = R.string.intruder_selfie_incorrect_attempts;
        public static final int INTRUDER_ABLUM = R.string.intruder_selfie_intruder_photos;
        public static final int INVISIABLE =  R.string.out_locker_path;
    }
}
