package download

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browser.work.MultiTypeListAdapter
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemDownloadBottomBinding
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity

/**
 * The footer under the downloads list (row type 3): with the list nearly empty it fills the
 * screen below the list, less [offset] pixels, and offers the download help.
 */
class DownloadBottomAdapter(val activity: DownloadListActivity, var offset: Int = 0) : MultiTypeListAdapter<Any>() {

    override fun create(inflater: LayoutInflater, parent: ViewGroup) =
        MultiTypeViewHolder(this, ItemDownloadBottomBinding.inflate(inflater, parent, false))
}
