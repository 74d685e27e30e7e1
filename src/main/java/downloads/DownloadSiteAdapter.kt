package downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ItemDownloadSiteBinding
import androidx.fragment.app.FragmentActivity
/** The sites one can download videos from ([sites.SiteItem]s); a tap opens the site in the browser tab. */
class DownloadSiteAdapter(@JvmField val activity: FragmentActivity) : HolderListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(this, ItemDownloadSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
