// Stand-in for Google's measurement SDK (play-services-measurement-api; it cannot be had here):
// keeps the events and user properties it is given in memory; nothing is sent anywhere.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMeasurementSdk {

    /** One logged event: the origin that logged it, its name and a copy of its parameters. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();

    public synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Event(origin, name, params == null ? null : new Bundle(params)));
    }

    public synchronized void setUserProperty(String origin, String name, Object value) {
        userProperties.put(name, value);
    }

    /** What was logged so far, oldest first. */
    public synchronized List<Event> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
        return new HashMap<>(userProperties);
    }
}
