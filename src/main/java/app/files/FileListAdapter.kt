/*
 * Holds its rows in a plain list that each submitList replaces whole. The click handlers are
 * attached once per holder when it is created, not on each bind.
 */
package app.files

import android.view.LayoutInflater
import android.view.ViewGroup
import app.file.model.MsBaseInfo
import app.ui.handlers.ActionFunction
import app.browser.work.MultiActionLambda
import views.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ViewRecentItemBinding

/**
 * The files of [fragment]'s list: a tap opens the file (MultiActionLambda case 15), the menu icon
 * shows its menu (ActionFunction case 15).
 */
class FileListAdapter(private val fragment: FileListFragment) : RecyclerView.Adapter<FileItemViewHolder>() {
    private val items = ArrayList<MsBaseInfo>()

    /**
     * Returns a copy, so callers can't change the adapter's rows.
     */
    val currentList: List<MsBaseInfo> get() = ArrayList(items)

    fun submitList(list: List<MsBaseInfo>) {
        items.clear()
        items.addAll(list)
        // Redraws every row, with no diffing, after the list is replaced.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): MsBaseInfo = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileItemViewHolder {
        val holder = FileItemViewHolder(ViewRecentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // A tap on the row and a tap on the icon each take the holder, so the handler is set up
        // once and not on each bind.
        ViewUtils.setOnSafeClick(holder.itemView, MultiActionLambda(15, this, holder))
        ViewUtils.setOnSafeClick(holder.binding.ivIcon, ActionFunction(fragment, this, holder, 15))
        return holder
    }

    override fun onBindViewHolder(holder: FileItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.name
        // The size in bytes is shown in readable form.
        holder.binding.tvResolution.text = util.FormatUtils.formatSize(item.size)
        // The icon depends only on the file's MIME type.
        holder.binding.image.setImageResource(util.PathUtils.iconForType(item.mimeType))
    }
}
