@file:JvmName("ViewClickUtils")

package app.util

import app.adapter.BaseItemAdapter
import app.adapter.OnItemClickListener
import android.util.SparseArray

/** Registers a debounced (500 ms) click listener for the child view with id 2131363213 */
fun BaseItemAdapter.setThrottledClickListener(onClick: OnItemClickListener) {
    val listener = DebouncedClickListener(500L, onClick)
    var listeners = childClickListeners
    if (listeners == null) {
        // An existing map is reused so listeners for other child ids are kept.
        listeners = SparseArray(2)
    }
    // A second call replaces the earlier listener for this id.
    listeners.put(2131363213, listener)
    childClickListeners = listeners
}
