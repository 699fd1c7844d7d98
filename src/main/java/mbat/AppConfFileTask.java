/*
 * A ConfigTask fixed to the APP_CONF_FILE type and the "app_conf_file" key, with nothing
 * overridden.
 */
package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;

public class AppConfFileTask extends ConfigTask {

    public AppConfFileTask(Context context) {
        super(AppEntity.TaskType.APP_CONF_FILE, "app_conf_file");
    }
}
