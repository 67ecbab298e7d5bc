package xin.hoo.common.utils;

import com.daldevel.bhzy.bean.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events all go over EventBus's default bus.
 */
public class EventBusUtil {

    /**
     * Safe to call again for a subscriber already registered (fragments register in every onStart).
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
