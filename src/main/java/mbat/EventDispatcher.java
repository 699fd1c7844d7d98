package mbat;

import de.greenrobot.event.EventBus;

/**
 * The same bus as EventBusHelper.
 */
public class EventDispatcher {
    public static EventBus getDefault() {
        return EventBusHelper.getInstance();
    }
}
