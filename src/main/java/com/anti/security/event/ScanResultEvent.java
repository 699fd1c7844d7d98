package com.anti.security.event;

public class ScanResultEvent {
    /**
     * Posted when the scan result was handled, so the home screen refreshes its status.
     */
    public static class HandleDatas {
    }

    public static class ProcessFinishedChangeBackground {
    }

    public static class UpdateHomeCardEvent {
    }

    /**
     * Posted before a new result page opens; an open ResultSafetyActivity finishes on it.
     */
    public static class HideSafeResultActivity {
    }
}
