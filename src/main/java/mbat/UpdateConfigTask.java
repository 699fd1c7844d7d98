/*
 * A ConfigTask bound to the UPDATE_CONFIG task type and the string "update_config".
 */
package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;

public class UpdateConfigTask extends ConfigTask {

    public UpdateConfigTask(Context context) {
        super(AppEntity.TaskType.UPDATE_CONFIG, "update_config");
    }
}
