// Stand-in for the ad SDK's server metadata: the settings of one sensor.
package com.startapp.android.publish.common.metaData;

public class SensorParams {

    private final boolean enabled;
    private final int minSdk;
    private final int delay;

    public SensorParams(boolean enabled, int minSdk, int delay) {
        this.enabled = enabled;
        this.minSdk = minSdk;
        this.delay = delay;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMinSdk() {
        return minSdk;
    }

    public int getDelay() {
        return delay;
    }
}
