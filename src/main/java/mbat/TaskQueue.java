/*
 * Holds at most one pending network task per task type and retries them later. runTask takes a
 * stored task of the given type or builds a new one, runs it, and keeps it when execute returns
 * false, except for NET_CONNETED tasks. executeAll runs every stored task once when the network is
 * available and then empties the queue.
 */
package mbat;

import android.content.Context;

import com.anti.security.entity.AppEntity;

import java.util.TreeMap;

/**
 * Description: 任务队列，未执行成功的任务保留，联网后再全部执行
 */

public class TaskQueue {

    /**
     * Context from the constructor, given to new task objects; execute gets the context passed to
     * each call.
     */
    Context context;
    /**
     * Enum keys keep tasks in the enum's declaration order, which is the order executeAll runs
     * them in.
     */
    private TreeMap<AppEntity.TaskType, Task> tasks = new TreeMap<AppEntity.TaskType, Task>();

    public TaskQueue(Context context) {
        this.context = context;
    }

    public Task takeTask(AppEntity.TaskType type) {

        // Removes the task, so a failing task is back in the queue only through addTask below.
        Task task = tasks.get(type);

        if (task != null)
            tasks.remove(type);

        return task;
    }

    public void executeAll(Context context) {
        // Offline, nothing runs and every task stays stored.
        if (NetworkUtils.isNetworkAvailable(context)) {
            for (Task task : tasks.values()) {
                task.execute(context);
            }
            // Clears the queue after one pass, whether each task succeeded or not.
            tasks.clear();
        }
    }

    public void runTask(Context context, AppEntity.TaskType type) {

        Task task = takeTask(type);

        if (task == null) {
            switch (type) {

                case APP_CONFIG:
                    // APP_CONFIG and NET_CONNETED tasks are built without a context; the rest get
                    // the constructor's context.
                    task = new AppConfigTask();
                    break;

                case NET_CONNETED:
                    task = new NetConnectedTask();
                    break;

                case UPDATE_CONFIG:
                    task = new UpdateConfigTask(this.context);
                    break;
                case APP_CONF_FILE:
                    task = new AppConfFileTask(this.context);
                    break;
                case AD_CONFIG:
                    task = new AdConfigTask(this.context);
                    break;
                case PUSH_CONFIG:
                    task = new PushConfigTask(this.context);
                    break;

            }
        }

        // A false result stores the task for retry; success removes any stored task of the same
        // type.
        if (!task.execute(context))
            addTask(task);
        else
            removeTask(task);

    }

    public void addTask(Task task) {
        if (task == null) {
            return;
        }
        // NET_CONNETED tasks are never stored, so executeAll never retries them.
        if (task.getType() == AppEntity.TaskType.NET_CONNETED)
            return;

        // A later task replaces an earlier stored task of the same type.
        tasks.put(task.getType(), task);
    }

    public void removeTask(Task task) {
        if (task != null) {
            tasks.remove(task.getType());
        }
    }
}
