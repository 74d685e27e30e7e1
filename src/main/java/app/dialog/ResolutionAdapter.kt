/*
 * Supplies the rows of the resolution choice list, inflating each one as a ResolutionViewHolder.
 * It also holds the chosen entry, which each holder compares against while binding to show whether
 * its row is selected.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ItemVideoResolutionBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo

class ResolutionAdapter(val dialog: DetectDialog) : BaseNewsAdapter() {
    /**
     * Compared with == during binding; null leaves every row unselected.
     */
    var selectedItem: VideoInfo? = null

    /** Same as [selectedItem] (VideoListViewHolder and MultiTypeViewHolder use this name). */
    var selected: VideoInfo?
        get() = selectedItem
        set(value) { selectedItem = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoResolutionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResolutionViewHolder(this, binding)
    }
}
