// Stand-in for an internal of LiveEventBus (live-event-bus-x): the bus's per-key event channel,
// LiveEventBusCore.LiveEvent, is private there, so app/support2/BackgroundTask.java (kind 0, the
// channel's deferred main-thread observe) names it through this interface over the library's
// public Observable.
package app.support2;

import com.jeremyliao.liveeventbus.core.Observable;

public interface EventPublisher<T> extends Observable<T> {
}
