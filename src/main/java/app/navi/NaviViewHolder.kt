package app.navi

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One shortcut tile of the home grid; a tap goes to ActionClickListener kind 1. */
class NaviViewHolder(view: View) : RecyclerView.ViewHolder(view)
