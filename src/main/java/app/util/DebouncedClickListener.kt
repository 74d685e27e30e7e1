package app.util

import android.os.SystemClock
import android.view.View
import app.adapter.BaseItemAdapter
import app.adapter.OnItemClickListener

/** Passes a row click on to [listener] unless the previous one came less than [intervalMs] ago. */
class DebouncedClickListener(private val intervalMs: Long, private val listener: OnItemClickListener) : OnItemClickListener {
    private var lastClick = 0L

    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < intervalMs) return
        lastClick = now
        listener.onItemClick(adapter, view, position)
    }
}
