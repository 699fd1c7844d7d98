/*
 * A ConfigTask fixed to the AD_CONFIG type and the "ad_config" key.
 */
package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;

public class AdConfigTask extends ConfigTask {

    public AdConfigTask(Context context) {
        super(AppEntity.TaskType.AD_CONFIG, "ad_config");
    }
}
