package com.web.devbroodyy.max.browser.ui.drama

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drama.TopAlignSmoothScroller

class AlignTopGridLayoutManager(context: Context) : GridLayoutManager(context, 5, RecyclerView.VERTICAL, false) {

    // Speed value read by the smooth scroller
    @JvmField
    val scrollSpeed = 100f

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val lookup = spanSizeLookup
        val spans = spanCount
        // Scroll to the first item of the row holding the position so that row lands at the top
        val targetP = if (position <= 0) {
            0
        } else {
            var p = position
            var foundCol0 = -1
            // Walks back to the item that starts the row (span index 0). With 5 spans of size 1,
            // position 12 resolves to 10.
            while (p >= 0) {
                val col = lookup.getSpanIndex(p, spans)
                if (col == 0) {
                    foundCol0 = p
                    break
                }
                p--
            }
            // If no earlier item starts a row, the scroll falls back to position 0.
            if (foundCol0 >= 0) foundCol0 else 0
        }
        val s = TopAlignSmoothScroller(this, recyclerView.context, 0)
        s.targetPosition = targetP
        startSmoothScroll(s)
    }
}
