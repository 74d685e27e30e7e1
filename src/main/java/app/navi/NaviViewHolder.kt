package app.navi

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ItemNaviGridBinding

/** One shortcut tile of the home grid; a tap goes to ActionClickListener kind 1. */
class NaviViewHolder(view: View, val binding: ItemNaviGridBinding? = null) : RecyclerView.ViewHolder(view)
