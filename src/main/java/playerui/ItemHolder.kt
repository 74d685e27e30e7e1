package playerui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the player's settings list; its position picks the sub-menu of [sheet]. */
open class ItemHolder(itemView: View, val sheet: SettingsSheet) : RecyclerView.ViewHolder(itemView)
