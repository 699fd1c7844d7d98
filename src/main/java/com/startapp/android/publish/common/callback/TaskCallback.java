package com.startapp.android.publish.common.callback;

/**
 * Told the result of a background task once it is done.
 */
public interface TaskCallback {
    void onResult(Object result);
}
