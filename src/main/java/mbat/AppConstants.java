package mbat;

public class AppConstants {

    /**
     * Whether an app is a system app.
     */
    public static class AppType {
        public static final int NON_SYSTEM = 0;
        public static final int SYSTEM = 1;
    }
}
