package mbat;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtils {

    /**
     * Milliseconds since the start of the given yyyy-MM-dd day (default time zone); 0 for an empty
     * or unreadable date.
     */
    public static long getElapsedMillis(String day) {
        if (day == null || day.isEmpty()) {
            return 0;
        }
        try {
            return System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
