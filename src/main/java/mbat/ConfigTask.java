/*
 * Downloads a named JSON config over HTTP and saves the body in SpUtils under that name.
 * Subclasses supply the task type and name and may react through onStored. execute takes the
 * server base from the stored setting, falling back to the string resource, then fetches
 * base/name.json. It returns true only after the body is stored and onStored has run; a non-200
 * answer or any exception gives false.
 */
package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;
import com.mu.mobile.antivirus.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one config (name.json) from the config server and stores it in the store under its name.
 * The server address is the "config_server_url" setting.
 */
public abstract class ConfigTask implements Task {
    public static final String KEY_SERVER_URL = "config_server_url";
    private final AppEntity.TaskType type;
    private final String name;

    protected ConfigTask(AppEntity.TaskType type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public AppEntity.TaskType getType() {
        return type;
    }

    @Override
    public boolean execute(Context context) {
        String base = SpUtils.getString(context, KEY_SERVER_URL, context.getString(R.string.config_server_url));
        HttpURLConnection conn = null;
        try {
            // Adds a slash only when the base lacks one, so bases ending in "cfg" and "cfg/" both
            // give "cfg/" + name + ".json", never a double slash.
            conn = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + name + ".json").openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
            // The body is decoded as UTF-8 and overwrites any earlier value under the same key;
            // onStored runs only after this write.
            SpUtils.putString(context, name, out.toString("UTF-8"));
            onStored(context);
            return true;
        } catch (Exception e) {
            LoggerFactory.getLogger("ConfigTask").debug(name + " fetch failed: " + e);
            return false;
        } finally {
            // Releases the connection on every path, including the early non-200 return and
            // exceptions.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    protected void onStored(Context context) {
    }
}
