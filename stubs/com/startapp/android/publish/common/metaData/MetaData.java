// Stand-in for the ad SDK's server metadata: holds the sensors config (defaults, no server).
package com.startapp.android.publish.common.metaData;

public class MetaData {

    private static final MetaData INSTANCE = new MetaData();

    private final SensorsConfig sensorsConfig = new SensorsConfig();

    public static MetaData getInstance() {
        return INSTANCE;
    }

    public SensorsConfig getSensorsConfig() {
        return sensorsConfig;
    }
}
