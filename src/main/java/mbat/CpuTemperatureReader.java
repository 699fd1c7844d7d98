package mbat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Reads the CPU temperature from the kernel's thermal zones.
 */
public class CpuTemperatureReader {

    /**
     * Degrees Celsius from the first thermal zone (in zone number order) that reads above 0; the
     * kernel reports millidegrees. 0 when no zone can be read.
     */
    public static int getTemperature() {
        for (int i = 0; ; i++) {
            File zone = new File("/sys/class/thermal/thermal_zone" + i);
            if (!zone.isDirectory()) {
                return 0;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(new File(zone, "temp")))) {
                int degrees = Integer.parseInt(reader.readLine().trim()) / 1000;
                if (degrees > 0) {
                    return degrees;
                }
            } catch (Exception e) {
                // unreadable zone: try the next one
            }
        }
    }
}
