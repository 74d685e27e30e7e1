package files

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ViewMediaItemBinding
import androidx.fragment.app.FragmentActivity
/** The media grid of a file category: image and video files ([media.ImageEntry], [media.VideoEntry]); a tap opens the viewer, a long press the file menu. */
class FileCategoryAdapter(@JvmField val activity: FragmentActivity) : HolderListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(this, ViewMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
