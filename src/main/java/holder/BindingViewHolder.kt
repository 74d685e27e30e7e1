package holder

import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * A list holder over one view binding that is also a lifecycle owner while bound (see
 * [app.camera.adapter.BindingViewHolder]), so a row can observe its item's live data with `this`.
 * [onViewRecycled] runs when the adapter recycles the row, before its lifecycle ends.
 */
abstract class BindingViewHolder<VB : ViewBinding>(binding: VB) :
    app.camera.adapter.BindingViewHolder<Any?>(binding) {

    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = viewBinding as VB

    fun requireContext(): Context = itemView.context

    open fun onViewRecycled() {
    }

    override fun recycle() {
        onViewRecycled()
        super.recycle()
    }
}
