package mbat;

import com.mu.mobile.antivirus.at.App;

/**
 * State of the home screen kept in the store: whether the permission may still be requested.
 */
public class MainStateManager {
    private static final String KEY_PERMISSION_REQUESTABLE = "permission_requestable";
    private static final MainStateManager instance = new MainStateManager();
    private boolean permissionRequestable = true;

    public static MainStateManager getInstance() {
        return instance;
    }

    /**
     * Reads the state again from the store.
     */
    public void refresh() {
        permissionRequestable = SpUtils.getBoolean(App.getAppContext(), KEY_PERMISSION_REQUESTABLE, true);
    }

    public void setPermissionRequestable(boolean requestable) {
        permissionRequestable = requestable;
        SpUtils.putBoolean(App.getAppContext(), KEY_PERMISSION_REQUESTABLE, requestable);
    }
}
