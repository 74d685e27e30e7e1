@file:JvmName("ViewClickUtils")

package app.util

import app.adapter.BaseItemAdapter
import app.adapter.OnItemClickListener
import android.util.SparseArray
import com.web.devbroodyy.max.browser.R

/** Registers a debounced (500 ms) click listener for the child view with id R.id.iv_icon */
fun BaseItemAdapter.setThrottledClickListener(onClick: OnItemClickListener) {
    val listener = DebouncedClickListener(500L, onClick)
    var listeners = childClickListeners
    if (listeners == null) {
        // An existing map is reused so listeners for other child ids are kept.
        listeners = SparseArray(2)
    }
    // A second call replaces the earlier listener for this id.
    listeners.put(R.id.iv_icon, listener)
    childClickListeners = listeners
}
