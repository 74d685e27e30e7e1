package app.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows report clicks on their child views: [childClickListeners] maps a child
 * view id to the listener its clicks go to; subclasses call [bindChildClicks] when they create a row.
 */
abstract class BaseItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var childClickListeners: SparseArray<OnItemClickListener>? = null

    /** Wires the registered child views of [holder]'s row to their listeners. */
    protected fun bindChildClicks(holder: RecyclerView.ViewHolder) {
        val listeners = childClickListeners ?: return
        for (i in 0 until listeners.size()) {
            val id = listeners.keyAt(i)
            val listener = listeners.valueAt(i)
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onItemClick(this, view, position)
            }
        }
    }
}
