package files

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ViewRecentItemBinding
import androidx.fragment.app.FragmentActivity
/** The recently added files ([app.file.model.MsBaseInfo]); a tap opens the file, the more button its menu. */
class RecentFileAdapter(@JvmField val activity: FragmentActivity) : HolderListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(this, ViewRecentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
