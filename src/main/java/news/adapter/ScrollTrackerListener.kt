package news.adapter

import androidx.recyclerview.widget.RecyclerView

/** Tells [tracker] about every scroll of the list, and once when the list first lays out. */
class ScrollTrackerListener(val tracker: ScrollTracker) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        tracker.schedule()
    }
}
