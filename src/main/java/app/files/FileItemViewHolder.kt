package app.files

import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ViewRecentItemBinding

/** One row of a file list: the file's icon, name and size. */
class FileItemViewHolder(@JvmField val binding: ViewRecentItemBinding) : RecyclerView.ViewHolder(binding.root)
