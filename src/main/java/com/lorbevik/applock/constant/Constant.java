package com.lorbevik.applock.constant;

public class Constant {

    /**
     * Lock status of an app (both the app lock and the message lock).
     */
    public static class LockStatus {
        public static final int UNLOCKED = 0;
    }
}
