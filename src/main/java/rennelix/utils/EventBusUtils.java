package rennelix.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide EventBus: subscribers register with @Subscribe methods and receive posted events.
 */
public class EventBusUtils {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
