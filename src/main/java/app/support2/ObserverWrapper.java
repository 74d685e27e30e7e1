package app.support2;

import androidx.lifecycle.C_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.g_2;
import androidx.lifecycle.n_2;

import com.jeremyliao.liveeventbus.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.logging.Level;

/**
 * Bound to one key in the publisher's registry. Observer registration goes into the inherited
 * observer map by reflection.
 */
public final class ObserverWrapper extends F_2 {
    public final EventPublisher owner;
    public final String key;

    public ObserverWrapper(EventPublisher eventPublisher, String str) {
        this.owner = eventPublisher;
        this.key = str;
    }

    @Override
    public final void f(LifecycleOwner owner, Observer observer) {
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        if (lifecycle.d == n_2.DESTROYED) {
            return;
        }
        try {
            g_2 liveDataObserver = new g_2(this, owner, observer);
            // Inserts the wrapper into LiveData's observer map by reflection.
            Field declaredFieldB = LiveData.class.getDeclaredField("b");
            declaredFieldB.setAccessible(true);
            Object observerMap = declaredFieldB.get(this);
            Method declaredMethodPutIfAbsent = observerMap.getClass().getDeclaredMethod("putIfAbsent", Object.class, Object.class);
            declaredMethodPutIfAbsent.setAccessible(true);
            C_2 existing = (C_2) declaredMethodPutIfAbsent.invoke(observerMap, observer, liveDataObserver);
            // This exception is caught below and only printed, so the call returns normally even
            // for a conflicting owner.
            if (existing != null && !existing.d(owner)) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            if (existing != null) {
                return;
            }
            // Only a newly inserted wrapper is attached to the owner's lifecycle, so the lifecycle
            // never gets the same wrapper twice.
            owner.getLifecycle().a(liveDataObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int e() {
        return this.g;
    }

    @Override
    public final void j(Observer observer) {
        // The observer is removed before the registry check, so removal holds even when the check
        // below throws.
        super.j(observer);
        EventPublisher publisher = this.owner;
        HashMap hashMap = (HashMap) publisher.registry.observers;
        String key = this.key;
        // While the key is still registered, this always ends in ClassCastException. The removal
        // is logged only when the key is absent.
        if (hashMap.containsKey(key)) {
            ((HashMap) publisher.registry.observers).get(key).getClass();
            throw new ClassCastException();
        }
        ObserverRegistry ctdEventManager = publisher.registry;
        ctdEventManager.getClass();
        Level level = Level.INFO;
        StringBuilder message = new StringBuilder("observer removed: ");
        message.append(observer);
        ((Logger) ctdEventManager.logger).log(level, message.toString());
    }
}
