package mbat;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus: EventBus 2's default bus.
 */
public class EventBusHelper {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
