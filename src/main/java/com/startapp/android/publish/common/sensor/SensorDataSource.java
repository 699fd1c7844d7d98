package com.startapp.android.publish.common.sensor;

import android.hardware.SensorEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the latest event of each sensor type, in the order the sensors first reported.
 */
public class SensorDataSource {

    private final Map<Integer, JSONObject> events = new LinkedHashMap<Integer, JSONObject>();

    /**
     * Returns how many different sensors have reported so far.
     */
    public synchronized int addSensorEvent(SensorEvent event) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("type", event.sensor.getType());
            entry.put("timestamp", event.timestamp);
            entry.put("accuracy", event.accuracy);
            // The framework reuses event objects, so the values are copied now.
            JSONArray values = new JSONArray();
            for (float value : event.values) {
                values.put((double) value);
            }
            entry.put("values", values);
        } catch (JSONException e) {
            // A value JSON cannot hold (NaN or infinite) leaves the entry without values.
        }
        events.put(event.sensor.getType(), entry);
        return events.size();
    }

    public synchronized JSONArray toJsonArray() {
        return new JSONArray(events.values());
    }
}
