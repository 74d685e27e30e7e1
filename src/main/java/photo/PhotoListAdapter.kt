package photo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ItemPhotoViewBinding
import androidx.fragment.app.FragmentActivity
/** The photo viewer's pages: one image file ([java.io.File]) per page; a tap toggles the viewer's bars. */
class PhotoListAdapter(@JvmField val activity: FragmentActivity) : HolderListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(this, ItemPhotoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
