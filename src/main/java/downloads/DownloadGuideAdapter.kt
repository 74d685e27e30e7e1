package downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ItemDownloadGuidePagerBinding
import androidx.fragment.app.FragmentActivity
/** The pages of the download guide: one drawable resource id per page; a tap moves on. */
class DownloadGuideAdapter(@JvmField val activity: FragmentActivity) : HolderListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(this, ItemDownloadGuidePagerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
