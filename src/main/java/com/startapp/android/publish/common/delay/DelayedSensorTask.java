/*
 * Runs sensor collection as a background task. startSensorTask creates a SensorCollector with this
 * task as its listener, schedules a timeout from the MetaData sensors config, then registers the
 * sensors. A result reaches onResult either from the collector once every registered sensor has
 * reported, or from the timeout. Non-null results are stored as text before the base class handles
 * them.
 */
package com.startapp.android.publish.common.delay;

import android.content.Context;

import com.startapp.android.publish.common.callback.TaskCallback;
import com.startapp.android.publish.common.metaData.MetaData;
import com.startapp.android.publish.common.sensor.SensorCollector;

import java.util.concurrent.TimeUnit;

/**
 * Delayed task, that collects sensor data and returns it as JSON String.
 *
 */
public class DelayedSensorTask extends BackgroundTask {

    /**
     * Public Constructor.
     */
    public DelayedSensorTask(Context context,
                             Runnable runInBackgroundTask, TaskCallback callback) {
        super(context, runInBackgroundTask, callback);
    }

    @Override
    public void onResult(Object result) {
        if (result !=null){
            // Only non-null results are stored, as the result's toString text. Null still goes on
            // to the base class.
            DelayedSensorTask.storeSensorData(result.toString());
        }
        super.onResult(result);
    }

    @Override
    protected void startSensorTask() {
        try {
            // Converts the configured timeout from seconds to milliseconds, so 3 seconds gives
            // 3000.
            long collectSensorsTimeInMillis = TimeUnit.SECONDS.toMillis(MetaData.getInstance().getSensorsConfig().getTimeoutSeconds());
            final SensorCollector sensorCollector = new SensorCollector(context, this);
            // Scheduled before registering so the result is still delivered if no sensor ever
            // reports. On timeout it detaches the sensors and passes on whatever was gathered.
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    sensorCollector.unregisterSensors();
                    onResult(sensorCollector.getSensorData());
                }
            }, collectSensorsTimeInMillis);
            sensorCollector.registerSensors();
        } catch (Exception e) {
            // Any setup failure reports a null result, which skips storage but still reaches the
            // base class.
            onResult(null);
        }
    }
}
