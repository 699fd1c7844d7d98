package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;

/**
 * A job of the TaskQueue: returns false when it failed, so the queue keeps it for later.
 */
public interface Task {
    boolean execute(Context context);

    AppEntity.TaskType getType();
}
