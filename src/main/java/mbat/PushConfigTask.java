/*
 * A ConfigTask set up with task type PUSH_CONFIG and the name "push_config".
 */
package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;

public class PushConfigTask extends ConfigTask {

    public PushConfigTask(Context context) {
        super(AppEntity.TaskType.PUSH_CONFIG, "push_config");
    }
}
