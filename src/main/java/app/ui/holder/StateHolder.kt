package app.ui.holder

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * A holder of a list page's state: [snapshotRef] keeps the last state snapshot delivered to it
 * (UiResultHandler kind 1 sets it). The reference lives as long as the holder.
 */
interface StateHolder {
    val snapshotRef: AtomicReference<Any?>
        get() = refs.getOrPut(this) { AtomicReference<Any?>() }
}

private val refs: MutableMap<StateHolder, AtomicReference<Any?>> = Collections.synchronizedMap(WeakHashMap())
