package mbat;

/**
 * The current CPU temperature in degrees Celsius; see CpuTemperatureReader.
 */
public class CpuTemperature {

    public static int getCurrent() {
        return CpuTemperatureReader.getTemperature();
    }
}
