/*
 * Base class for sending the elements of an iterable to a collector; subclasses supply emit and
 * collectFrom.
 */
package util.iter;

import app.browser.work.CollectContinuation;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;

public abstract class IterableCollector {

    public IterableCollector() {
    }

    public IterableCollector(int i) {
    }

    public abstract void emit(Object obj, sb.g_2 collector);

    public final Object collectAll(Iterable iterable, CollectContinuation continuation) {
        // An empty Collection returns at once without creating an iterator; other empty iterables
        // still reach collectFrom.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return Unit.INSTANCE;
        }
        Object collectFrom = collectFrom(iterable.iterator(), continuation);
        // COROUTINE_SUSPENDED is passed up unchanged; any other result becomes Unit.
        return collectFrom == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collectFrom : Unit.INSTANCE;
    }

    public abstract Object collectFrom(Iterator it, sb.g_2 collector);
}
