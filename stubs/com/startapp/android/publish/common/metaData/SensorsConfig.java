// Stand-in for the ad SDK's server metadata: which sensors to collect and for how long.
package com.startapp.android.publish.common.metaData;

import android.hardware.SensorManager;

public class SensorsConfig {

    private static final int DELAY = SensorManager.SENSOR_DELAY_NORMAL;

    private final int timeoutSeconds = 10;
    private final SensorParams ambientTemperatureSensor = new SensorParams(true, 14, DELAY);
    private final SensorParams gravitySensor = new SensorParams(true, 9, DELAY);
    private final SensorParams lightSensor = new SensorParams(true, 3, DELAY);
    private final SensorParams linearAccelerationSensor = new SensorParams(true, 9, DELAY);
    private final SensorParams magneticFieldSensor = new SensorParams(true, 3, DELAY);
    private final SensorParams pressureSensor = new SensorParams(true, 9, DELAY);
    private final SensorParams relativeHumiditySensor = new SensorParams(true, 14, DELAY);
    private final SensorParams rotationVectorSensor = new SensorParams(true, 9, DELAY);
    private final SensorParams uncalibratedGyroscopeSensor = new SensorParams(true, 18, DELAY);

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public SensorParams getAmbientTemperatureSensor() {
        return ambientTemperatureSensor;
    }

    public SensorParams getGravitySensor() {
        return gravitySensor;
    }

    public SensorParams getLightSensor() {
        return lightSensor;
    }

    public SensorParams getLinearAccelerationSensor() {
        return linearAccelerationSensor;
    }

    public SensorParams getMagneticFieldSensor() {
        return magneticFieldSensor;
    }

    public SensorParams getPressureSensor() {
        return pressureSensor;
    }

    public SensorParams getRelativeHumiditySensor() {
        return relativeHumiditySensor;
    }

    public SensorParams getRotationVectorSensor() {
        return rotationVectorSensor;
    }

    public SensorParams getUncalibratedGyroscopeSensor() {
        return uncalibratedGyroscopeSensor;
    }
}
