package app.camera.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A pager/list holder around a view binding that is also a [LifecycleOwner]: the lifecycle is
 * resumed while an item is bound and destroyed on [recycle], so LiveData observed with the holder
 * as owner stops delivering to a recycled holder.
 */
abstract class BindingViewHolder<T>(val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root), LifecycleOwner {

    private var registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Called by the adapter for each bind; moves the lifecycle to RESUMED first, so observers
     * registered inside [bind] receive their current values.
     */
    fun performBind(item: T) {
        if (registry.currentState == Lifecycle.State.DESTROYED) {
            registry = LifecycleRegistry(this)
        }
        registry.currentState = Lifecycle.State.RESUMED
        bind(item)
    }

    abstract fun bind(item: T)

    open fun unbind() {
    }

    /**
     * Called by the adapter when the holder is recycled: unbinds, then destroys the lifecycle so
     * every observer registered with this holder is removed.
     */
    open fun recycle() {
        unbind()
        if (registry.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
