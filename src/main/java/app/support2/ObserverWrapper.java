package app.support2;

import androidx.lifecycle.ExternalLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.logger.Logger;

import java.util.HashMap;
import java.util.logging.Level;

/**
 * Bound to one key in the publisher's registry. Observer registration goes into the inherited
 * observer map by reflection.
 */
public final class ObserverWrapper extends ExternalLiveData {
    public final EventPublisher owner;
    public final String key;

    public ObserverWrapper(EventPublisher eventPublisher, String str) {
        this.owner = eventPublisher;
        this.key = str;
    }

    /**
     * Registers [observer] for [owner]'s lifecycle: ExternalLiveData.observe puts its own
     * lifecycle-bound wrapper into LiveData's observer map (nothing happens for a destroyed
     * owner, and the same observer under another owner is refused).
     */
    public final void f(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public final int e() {
        return getVersion();
    }

    @Override
    public final void removeObserver(Observer observer) {
        super.removeObserver(observer);
        EventPublisher publisher = this.owner;
        HashMap hashMap = (HashMap) ObserverHolder.defaultInstance.observers;
        String key = this.key;
        // The key's channel stays registered, and the removal is logged.
        if (hashMap.containsKey(key)) {
            ((HashMap) ObserverHolder.defaultInstance.observers).get(key).getClass();
        }
        ObserverRegistry ctdEventManager = ObserverHolder.defaultInstance;
        ctdEventManager.getClass();
        Level level = Level.INFO;
        StringBuilder message = new StringBuilder("observer removed: ");
        message.append(observer);
        ((Logger) ctdEventManager.logger).log(level, message.toString());
    }
}
