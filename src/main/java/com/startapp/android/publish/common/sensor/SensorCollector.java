/*
 * Gathers one round of readings from device sensors and hands them to a SensorDataListener as a
 * JSON array. The constructor reads MetaData's sensors config and keeps an entry for each enabled
 * sensor type with its minimum SDK and sampling delay. registerSensors attaches one shared
 * listener to each configured sensor the device has and counts them. Each event goes to the
 * SensorDataSource, and once its returned count equals that registered count, the listener is
 * detached and the data delivered. Callers can also stop early with unregisterSensors and read
 * getSensorData themselves.
 */
package com.startapp.android.publish.common.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.startapp.android.publish.common.SensorDataListener;
import com.startapp.android.publish.common.metaData.SensorParams;
import com.startapp.android.publish.common.metaData.SensorsConfig;
import com.startapp.android.publish.common.metaData.MetaData;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * SensorCollector collects sensors data.
 *
 */
public class SensorCollector {
    /**
     * Information of a sensor required to register it.
     */
    class SensorOption {
        /**
         * Pairs the minimum API level a sensor needs with the sampling delay passed to
         * SensorManager.registerListener.
         */
        public SensorOption(int minSdk, int delay) {
            this.minSdk = minSdk;
            this.delay = delay;
        }

        private int minSdk;
        private int delay;

        public int getMinSdk() {
            return minSdk;
        }

        public int getDelay() {
            return delay;
        }
    }

    /**
     * Number of sensors actually registered. Completion is detected when the data source's count
     * reaches this value.
     */
    private int registeredCount;
    private HashMap<Integer, SensorOption> sensorOptions = null;
    protected SensorManager sensorManager;
    protected SensorDataListener listener;
    /**
     * Accumulates events from all sensors and builds the JSON array on request.
     */
    protected SensorDataSource dataSource = new SensorDataSource();


    /**
     * Public Constructor.
     */
    public SensorCollector(Context context, SensorDataListener listener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
        this.registeredCount = 0;
        initSensorOptions();
    }

    /**
     * Disabled sensors are left out of the map entirely, so they are never registered or waited
     * for.
     */
    private void addSensorOption(int sensorType, SensorParams sensorParams) {
        if (sensorParams.isEnabled()) {
            sensorOptions.put(
                    sensorType,
                    new SensorOption(
                            sensorParams.getMinSdk(),
                            sensorParams.getDelay())
            );
        }
    }

    /**
     * Must run before registerSensors, which iterates this map. The constructor takes care of
     * that.
     */
    private void initSensorOptions() {
        sensorOptions = new HashMap<Integer, SensorOption>();
        SensorsConfig sensorsConfig = MetaData.getInstance().getSensorsConfig();
        addSensorOption(Sensor.TYPE_AMBIENT_TEMPERATURE, sensorsConfig.getAmbientTemperatureSensor());
        addSensorOption(Sensor.TYPE_GRAVITY, sensorsConfig.getGravitySensor());
        addSensorOption(Sensor.TYPE_LIGHT, sensorsConfig.getLightSensor());
        addSensorOption(Sensor.TYPE_LINEAR_ACCELERATION, sensorsConfig.getLinearAccelerationSensor());
        addSensorOption(Sensor.TYPE_MAGNETIC_FIELD, sensorsConfig.getMagneticFieldSensor());
        addSensorOption(Sensor.TYPE_PRESSURE, sensorsConfig.getPressureSensor());
        addSensorOption(Sensor.TYPE_RELATIVE_HUMIDITY, sensorsConfig.getRelativeHumiditySensor());
        addSensorOption(Sensor.TYPE_ROTATION_VECTOR, sensorsConfig.getRotationVectorSensor());
        addSensorOption(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, sensorsConfig.getUncalibratedGyroscopeSensor());
    }

    public void registerSensors() {
        for (int id : sensorOptions.keySet()) {
            SensorOption option = sensorOptions.get(id);
            // Skips sensors that need a newer API level or that the device lacks, so they don't
            // raise the count. For example, if light and gravity are enabled but the device has no
            // gravity sensor, registeredCount ends at 1.
            if (Build.VERSION.SDK_INT >= option.getMinSdk()) {
                Sensor sensor = sensorManager.getDefaultSensor(id);
                if (sensor != null) {
                    sensorManager.registerListener(sensorListener, sensor, option.getDelay());
                    registeredCount++;
                }
            }
        }
    }

    /**
     * One call removes the shared listener from every sensor it was registered on.
     */
    public void unregisterSensors() {
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Returns null when the data source fails to build its array, so listeners may receive null.
     */
    public JSONArray getSensorData() {
        JSONArray rv = null;
        try {
            rv = dataSource.toJsonArray();
        } catch (Exception e) {
            // Do nothing
        }
        return rv;
    }

    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Do nothing
        }

        // If registeredCount stayed 0, no events arrive and only an outside timeout ends
        // collection.
        @Override
        public void onSensorChanged(SensorEvent event) {
            // once every registered sensor has reported, stop and deliver the data
            if (dataSource.addSensorEvent(event) == registeredCount) {
                // Detaches from all sensors first, then delivers the array built from the events
                // collected so far.
                unregisterSensors();
                if (listener != null) {
                    listener.onResult(getSensorData());
                }
            }
        }
    };
}
