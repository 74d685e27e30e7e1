package lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics3.BookmarkStatus
import app.analytics3.ExitEvent
import app.util2.CategoryConverter
import bus.EventBus

/**
 * Takes an observeForever bus observer off its channel when the owner is destroyed. [kind] names
 * the channel: 1 bookmark status, 2 exit, 3 ad-config category.
 */
class ObserverCleanup(private val observer: Observer<Any>, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        val key = when (kind) {
            1 -> BookmarkStatus::class.java.name
            2 -> ExitEvent::class.java.name
            else -> CategoryConverter::class.java.name
        }
        EventBus.get(key).removeObserver(observer)
        source.lifecycle.removeObserver(this)
    }
}
