package com.startapp.android.publish.common;

/**
 * Receives the collected sensor data (a JSONArray, or null when it could not be built).
 */
public interface SensorDataListener {
    void onResult(Object result);
}
