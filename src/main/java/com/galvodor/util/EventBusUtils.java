/*
 * Wraps the default greenrobot EventBus so that repeated register or unregister calls do nothing
 * instead of reaching EventBus twice. Posting accepts only EventMarker objects.
 */
package com.galvodor.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void registerEventBus(Object object) {
        if(!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregisterEventBus(Object object) {
        if(EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public static void postEvent(EventBusUtils.EventMarker marker) {
        EventBus.getDefault().post(marker);
    }

    public interface EventMarker {
    }
}
