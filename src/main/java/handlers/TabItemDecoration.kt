package handlers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.AdLoader
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity

/**
 * Spacing of the tab cards: each card is centred in the list's width (the activity's itemWidth)
 * with a gap below it.
 */
class TabItemDecoration(private val activity: SwitchTabActivity) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = ((parent.width - activity.itemWidth) / 2).coerceAtLeast(0)
        outRect.set(side, 0, side, AdLoader.dpToPx(12))
    }
}
