package mbat;

/**
 * Whether the app is on its way out (set when the home screen exits).
 */
public class AppExitState {
    private static final AppExitState instance = new AppExitState();
    private volatile boolean exiting;

    public static AppExitState getInstance() {
        return instance;
    }

    public void setExiting(boolean exiting) {
        this.exiting = exiting;
    }
}
