/*
 * Event-bus message with no data; create returns a new, empty instance on each call.
 */
package com.galvodor.event;

import com.galvodor.util.EventBusUtils;

public class DefaultHolder implements EventBusUtils.EventMarker {
    public static DefaultHolder create() {
        return new DefaultHolder();
    }

}
