package files

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ViewRecentBottomBinding
import androidx.fragment.app.Fragment
/** The footer of the recent files list: asks for all-files access while it is missing. */
class RecentBottomAdapter(@JvmField val fragment: Fragment) : HolderListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(this, ViewRecentBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
