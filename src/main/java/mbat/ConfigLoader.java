package mbat;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import dr.security.drlibrary.config.jsonbean.AppConfigBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the app config: the one stored by AppConfigTask, else the default shipped in
 * assets/app_config.json.
 */
public class ConfigLoader {
    public static final String KEY_APP_CONFIG = "app_config";

    public static AppConfigBean getAppConfig(Context context) {
        Gson gson = new Gson();
        String stored = SpUtils.readString(context, KEY_APP_CONFIG);
        if (!TextUtils.isEmpty(stored)) {
            try {
                AppConfigBean bean = gson.fromJson(stored, AppConfigBean.class);
                if (bean != null) {
                    return bean;
                }
            } catch (RuntimeException e) {
                // unreadable stored config: fall back to the default
            }
        }
        try (InputStream in = context.getAssets().open("app_config.json");
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            AppConfigBean bean = gson.fromJson(reader, AppConfigBean.class);
            if (bean != null) {
                return bean;
            }
        } catch (Exception e) {
            // no default file: the empty config below
        }
        return new AppConfigBean();
    }
}
