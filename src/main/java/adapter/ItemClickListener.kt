package adapter

import android.view.View

/** Told which row of a list adapter was clicked. */
interface ItemClickListener {
    fun onItemClick(adapter: ItemAdapter, view: View, position: Int)
}
