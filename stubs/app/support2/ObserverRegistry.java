// Stand-in for an internal of LiveEventBus (live-event-bus-x): the bus core's table of event
// channels by key and its logger (LiveEventBusCore keeps them private), as
// app/support2/ObserverHolder.java and ObserverWrapper.java, decompiled copies of the bus's own
// classes, name them.
package app.support2;

import com.jeremyliao.liveeventbus.logger.DefaultLogger;
import com.jeremyliao.liveeventbus.logger.Logger;

import java.util.HashMap;

public class ObserverRegistry {
    /** The event channels by key. */
    public final HashMap<String, Object> observers = new HashMap<>();
    /** Where the bus logs. */
    public Logger logger = new DefaultLogger();
}
