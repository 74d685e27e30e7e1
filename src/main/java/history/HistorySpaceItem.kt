package history

import android.graphics.Color
import app.data.ListItem

/** A gap of [height] pixels in [color] between the parts of a today-in-history article (list row 20). */
class HistorySpaceItem(@JvmField val height: Int, @JvmField val color: Int = Color.TRANSPARENT) : ListItem {
    override val itemType: Int
        get() = 20
}
