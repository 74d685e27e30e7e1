package app.navi

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.NaviData
import app.ui.handlers.ActionClickListener
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/**
 * The home page's shortcut grid: one tile per [NaviData] showing its name; a tap opens the
 * shortcut through [clickCallback] (ActionClickListener kind 1 ignores taps within 500 ms).
 */
class NaviAdapter : RecyclerView.Adapter<NaviViewHolder>() {
    /** Where taps go: the home view (for its tap timing) and the context that opens the shortcut. */
    class ClickCallback(@JvmField val homeView: WebHomeView, @JvmField val host: Context)

    private val items = ArrayList<NaviData>()

    @JvmField
    var clickCallback: ClickCallback? = null

    fun submitList(list: List<NaviData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): NaviData? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NaviViewHolder {
        val text = TextView(parent.context)
        text.gravity = Gravity.CENTER
        text.maxLines = 1
        return NaviViewHolder(text)
    }

    override fun onBindViewHolder(holder: NaviViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].name
        holder.itemView.setOnClickListener { view -> ActionClickListener(1, this, holder).onClick(view) }
    }
}
