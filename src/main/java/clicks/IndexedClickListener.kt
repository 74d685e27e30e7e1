package clicks

import android.view.View
import news.list.NewsTabAdapter

/** A click on row [position] of [adapter]'s list; kind 2 hands the position to the tab adapter's onClick. */
class IndexedClickListener(val adapter: NewsTabAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onClick(position)
    }
}
