/*
 * RecyclerView holder whose item view is a full-size FrameLayout built in code and passed to
 * LayoutUtils.setup.
 */
package app.ui.state

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.LayoutUtils
import app.ui.holder.StateHolder

class StateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    FrameLayout(parent.context).also {
        it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        LayoutUtils.setup(it)
    }
), StateHolder {

    // The cast cannot fail because the constructor always passes a FrameLayout as itemView.
    val container: FrameLayout = itemView as FrameLayout

    companion object {
        const val VIEW_TYPE = 0
    }
}
