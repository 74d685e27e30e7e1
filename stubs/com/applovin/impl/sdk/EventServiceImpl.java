// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Tracks the app's events for the SDK; the stand-in keeps the last one.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    private String lastEvent;

    public static void b(EventServiceImpl service, String name, Map<String, String> parameters, Map<String, String> extra) {
        if (service != null) {
            service.lastEvent = name;
        }
    }

    public String getLastEvent() {
        return lastEvent;
    }
}
