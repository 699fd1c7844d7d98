// Stand-in for the external logging library org.dragonboy.alog: writes to android.util.Log.
package org.dragonboy.alog;

import android.util.Log;

public class ALog {
    /**
     * level follows android.util.Log's priorities (2 verbose ... 6 error).
     */
    public static void d(String tag, int level, String msg) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag, msg);
    }
}
