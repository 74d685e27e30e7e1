package app.ui.handlers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.TabItem
import com.web.devbroodyy.max.browser.databinding.ItemSwitchTabBinding
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity
import java.io.File

/**
 * The tab switcher's list: a header row (tab id -4) and then one card per tab of the shown mode,
 * in SwitchVM.tabs order. A card shows the tab's title and its last screenshot (BUNDLE_SHOT_<id>,
 * or the saved home page picture); tapping it selects the tab (ActionClickListener case 0), its
 * close icon closes it (ActionFunction case 0).
 */
class SwitchTabAdapter(private val activity: SwitchTabActivity) : RecyclerView.Adapter<TabViewHolder>() {
    /** The card being animated or swiped, if any. */
    @JvmField
    var currentHolder: TabViewHolder? = null

    private fun items(): List<TabItem> = activity.viewModel.tabs.value ?: emptyList()

    override fun getItemCount(): Int = items().size

    override fun getItemViewType(position: Int): Int = if (items()[position].id == HEADER_ID) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        if (viewType == 0) {
            val header = View(parent.context)
            header.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            return TabViewHolder(header, null)
        }
        val binding = ItemSwitchTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (activity.itemWidth > 0 && activity.itemHeight > 0) {
            binding.container.layoutParams = binding.container.layoutParams.apply {
                width = activity.itemWidth
                height = activity.itemHeight
            }
        }
        val holder = TabViewHolder(binding.root, binding)
        binding.root.setOnClickListener(ActionClickListener(0, holder, activity))
        binding.icon.setOnClickListener { ActionFunction(this, activity, holder, 0).invoke(it) }
        return holder
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val binding = holder.binding ?: return
        val tab = items()[position]
        binding.title.text = tab.title
        binding.shapeImage.setImageBitmap(thumbnail(tab))
    }

    private fun thumbnail(tab: TabItem): Bitmap? {
        val cache = activity.bitmapCache
        if (cache.containsKey(tab.id)) return cache[tab.id] ?: activity.defaultHomeBitmap
        val file = File(activity.filesDir, "BUNDLE_SHOT_" + tab.id)
        val bitmap = if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
        cache[tab.id] = bitmap
        return bitmap ?: activity.defaultHomeBitmap
    }

    companion object {
        /** The id of the header row's placeholder tab. */
        const val HEADER_ID = -4
    }
}
