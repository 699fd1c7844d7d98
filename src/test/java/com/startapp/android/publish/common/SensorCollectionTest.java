/*
 * Robolectric tests of DelayedSensorTask. Two shadow sensors, light and pressure, are registered,
 * the task is started with its results collected into a list, and sensor events are pushed through
 * ShadowSensorManager. The task is expected to hand on a JSONArray of readings exactly once,
 * either when every registered sensor has reported or when the sensors timeout runs out. It is
 * also expected to store the same JSON in BackgroundTask and unregister its listeners.
 */
package com.startapp.android.publish.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.startapp.android.publish.common.delay.BackgroundTask;
import com.startapp.android.publish.common.delay.DelayedSensorTask;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SensorCollectionTest {
    private final List<Object> results = new ArrayList<>();
    private ShadowSensorManager sensors;
    private Sensor light, pressure;

    private void start() {
        Context context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        sensors.addSensor(pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        // The callback appends each delivery, so the list's size counts how many times the task
        // handed on a result.
        new DelayedSensorTask(context, null, results::add).execute();
    }

    private void report(Sensor sensor, float value) {
        // Delivers one single-value event to every listener registered for that sensor.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{value}).setTimestamp(1).build());
    }

    @Test
    public void allReportedHandsOnEverySensorOnce() throws Exception {
        start();
        report(light, 12f);
        // Only one of the two sensors has reported, so nothing is delivered yet.
        assertTrue(results.isEmpty());
        report(pressure, 1000f);
        // Twenty seconds, well past the timeout, show that no second delivery follows the one made
        // when the last sensor reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, results.size());
        JSONArray json = (JSONArray) results.get(0);
        assertEquals(2, json.length());
        assertEquals(Sensor.TYPE_LIGHT, json.getJSONObject(0).getInt("type"));
        assertEquals(1000.0, json.getJSONObject(1).getJSONArray("values").getDouble(0), 0);
        assertEquals(json.toString(), BackgroundTask.getSensorData());
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void timeoutHandsOnWhatItHas() throws Exception {
        start();
        report(light, 12f);
        // Nine seconds is one short of the ten-second timeout in the sensors config, so the
        // partial result must wait for the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JSONArray json = (JSONArray) results.get(0);
        assertEquals(1, json.length());
        assertEquals(Sensor.TYPE_LIGHT, json.getJSONObject(0).getInt("type"));
        assertEquals(json.toString(), BackgroundTask.getSensorData());
        assertTrue(sensors.getListeners().isEmpty());
    }
}
