package app.drama

import android.view.View

/** A tap on a drama row (kind 0): hands [item] to the list's [DramaListAdapter.onItemClick]. */
class DramaClickListener(
    private val adapter: DramaListAdapter,
    private val item: DramaItem,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClick?.invoke(item)
    }
}
