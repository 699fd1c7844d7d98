package mbat;

/**
 * One package of a running process, as ProcessScanner reports it.
 */
public class ProcessInfo {
    private final String packageName;

    public ProcessInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
