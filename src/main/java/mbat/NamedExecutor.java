package mbat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One single-thread executor per name. A shut-down executor is replaced on the next get, so a
 * screen that shut its executor down on leaving can scan again when it opens anew.
 */
public class NamedExecutor {
    private static final Map<String, ExecutorService> executors = new HashMap<>();

    public static synchronized ExecutorService get(String name) {
        ExecutorService executor = executors.get(name);
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
            executors.put(name, executor);
        }
        return executor;
    }
}
