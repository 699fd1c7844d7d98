package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;
import com.mu.mobile.antivirus.at.App;

/**
 * Run when the network comes back: runs the tasks that waited in the app's queue.
 */
public class NetConnectedTask implements Task {

    @Override
    public boolean execute(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }
        App.getTaskQueue().executeAll(context);
        return true;
    }

    @Override
    public AppEntity.TaskType getType() {
        return AppEntity.TaskType.NET_CONNETED;
    }
}
