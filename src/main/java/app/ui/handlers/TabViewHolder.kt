package app.ui.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ItemSwitchTabBinding

/** One card of the tab switcher (its [binding]); the header row has no binding. */
class TabViewHolder(view: View, @JvmField val binding: ItemSwitchTabBinding?) : RecyclerView.ViewHolder(view)
