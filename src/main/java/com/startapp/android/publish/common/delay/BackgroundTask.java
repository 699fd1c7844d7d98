package com.startapp.android.publish.common.delay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.common.SensorDataListener;
import com.startapp.android.publish.common.callback.TaskCallback;

/**
 * Collects data (see startSensorTask), stores it, then runs runInBackgroundTask on a background
 * thread and hands the result to the callback.
 */
public abstract class BackgroundTask implements SensorDataListener {

    private static volatile String sensorData;

    protected Context context;
    protected Runnable runInBackgroundTask;
    protected TaskCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BackgroundTask(Context context, Runnable runInBackgroundTask, TaskCallback callback) {
        this.context = context;
        this.runInBackgroundTask = runInBackgroundTask;
        this.callback = callback;
    }

    public void execute() {
        startSensorTask();
    }

    protected abstract void startSensorTask();

    protected void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * The first result wins: whatever runDelayed still has pending is dropped.
     */
    @Override
    public void onResult(Object result) {
        handler.removeCallbacksAndMessages(null);
        if (runInBackgroundTask != null) {
            new Thread(runInBackgroundTask).start();
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public static void storeSensorData(String data) {
        sensorData = data;
    }

    /**
     * The data last stored by storeSensorData, or null.
     */
    public static String getSensorData() {
        return sensorData;
    }
}
