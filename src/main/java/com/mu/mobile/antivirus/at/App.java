package com.mu.mobile.antivirus.at;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.anti.security.entity.AppEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mbat.TaskQueue;

/**
 * The application: holds the app context and the task queue for the config tasks.
 */
public class App extends Application {
    private static Context appContext;
    private static TaskQueue taskQueue;

    public static Context getAppContext() {
        return appContext;
    }

    public static TaskQueue getTaskQueue() {
        return taskQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        taskQueue = new TaskQueue(appContext);
        // The queue is used from one background thread only: the config tasks run there at start,
        // and each time the network comes back NetConnectedTask runs the tasks that failed.
        final ExecutorService taskThread = Executors.newSingleThreadExecutor();
        taskThread.execute(new Runnable() {
            @Override
            public void run() {
                AppEntity.TaskType[] types = {AppEntity.TaskType.APP_CONFIG, AppEntity.TaskType.UPDATE_CONFIG,
                        AppEntity.TaskType.APP_CONF_FILE, AppEntity.TaskType.AD_CONFIG, AppEntity.TaskType.PUSH_CONFIG};
                for (AppEntity.TaskType type : types) {
                    taskQueue.runTask(appContext, type);
                }
            }
        });
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                taskThread.execute(new Runnable() {
                    @Override
                    public void run() {
                        taskQueue.runTask(appContext, AppEntity.TaskType.NET_CONNETED);
                    }
                });
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
