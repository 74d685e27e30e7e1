package app.adapter

import android.view.View

/** A click on a row (or on a child view of a row) of a [BaseItemAdapter] list. */
fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int)
}
