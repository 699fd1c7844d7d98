package mbat;

/**
 * A running scan that can be told to stop.
 */
public class ScanTask {
    private volatile boolean cancelled = false;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
