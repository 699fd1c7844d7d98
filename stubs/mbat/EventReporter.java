// Stand-in for the analytics event reporter: logs each event it is given; nothing is sent.
package mbat;

import android.util.Log;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event) {
        Log.i("EventReporter", event);
    }
}
