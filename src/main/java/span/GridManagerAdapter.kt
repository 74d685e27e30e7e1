package span

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

/**
 * The adapter a [QuickGridLayoutManager] is laid out for (the library keeps it in a private
 * field that it fills from onAdapterChanged and onAttachedToWindow); null before it has one.
 */
internal val QuickGridLayoutManager.u: RecyclerView.Adapter<*>?
    get() = try {
        QuickGridLayoutManager::class.java.getDeclaredField("adapter")
            .apply { isAccessible = true }
            .get(this) as RecyclerView.Adapter<*>?
    } catch (_: ReflectiveOperationException) {
        null
    }
