/*
 * Wraps android.util.Log and writes debug lines under a fixed tag.
 */
package mbat;

import android.util.Log;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }
}
