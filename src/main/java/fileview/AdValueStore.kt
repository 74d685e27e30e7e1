/*
 * Pages the photo viewer through a list of image files, one page per file, loading each file into
 * its page's photo view with Glide. A newly submitted list is diffed by file path, so only pages
 * whose path changed are rebound, added or removed.
 */
package fileview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.databinding.ItemPhotoViewBinding
import com.web.devbroodyy.max.browser.file.PhotoOpenActivity
import java.io.File

/**
 * The photo viewer's pager adapter: one page per image file.
 */
class AdValueStore(private val activity: PhotoOpenActivity) : ListAdapter<File, AdValueStore.Holder>(DIFF) {

    /**
     * Made public so that PageChangeListener can read the file of the page on screen.
     */
    public override fun getItem(position: Int): File = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemPhotoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        try {
            // Any failure while loading is caught, so the page stays without its image instead of
            // crashing the pager.
            Glide.with(holder.binding.photoView).load(getItem(position)).into(holder.binding.photoView)
        } catch (ignored: Throwable) {
        }
    }

    class Holder(val binding: ItemPhotoViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<File>() {
            override fun areItemsTheSame(oldItem: File, newItem: File) = oldItem.path == newItem.path
            override fun areContentsTheSame(oldItem: File, newItem: File) = oldItem == newItem
        }
    }
}
