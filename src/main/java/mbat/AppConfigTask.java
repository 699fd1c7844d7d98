package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;

public class AppConfigTask extends ConfigTask {

    public AppConfigTask() {
        super(AppEntity.TaskType.APP_CONFIG, ConfigLoader.KEY_APP_CONFIG);
    }

    /**
     * ScoreManager keeps the config it loaded first; a new one needs loadConfig.
     */
    @Override
    protected void onStored(Context context) {
        ScoreManager.getInstance(context).loadConfig(context);
    }
}
