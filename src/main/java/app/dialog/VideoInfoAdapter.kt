/*
 * Adapter for the detect dialog's list. VideoInfo rows inflate a video item; its row, pause, edit
 * and resolution views get handlers, and its tag list shows a ResolutionAdapter in a four-column
 * grid. Every other row becomes a blank item wrapped in MultiTypeViewHolder.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ActionFunction
import app.util2.AdLoader
import app.browser.work.MultiTypeViewHolder
import list.VideoInfoAdapterHolder
import com.web.devbroodyy.max.browser.databinding.ItemBlankBinding
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo

class VideoInfoAdapter(private val fragment: DetectDialog) :
    BaseNewsAdapter() {

    /**
     * Computed once per adapter and passed to every blank-row holder.
     */
    private val cornerRadius = AdLoader.dp(12 * 11)

    override fun getItemViewType(position: Int): Int {
        // Returns 0 for VideoInfo and 1 for anything else, such as the trailing placeholder row;
        // onCreateViewHolder branches on just these two values.
        return when (getItem(position)) {
            is VideoInfo -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemVideoListBinding.inflate(
                    LayoutInflater.from(fragment.context),
                    parent,
                    false
                )
                val holder = VideoListViewHolder(binding)
                holder.itemView.setClick(ItemClickHandler(this, holder, fragment, 0))

                // Each video row gets its own ResolutionAdapter and grid, created with the holder
                // rather than on each bind.
                val adapter = ResolutionAdapter(fragment)
                val layoutManager =
                    GridLayoutManager(
                        fragment.activity,
                        4,
                    )
                binding.tagList.layoutManager = layoutManager
                binding.tagList.adapter = adapter

                binding.tvResolution.setClick(ActionFunction(this, holder, binding, 4))
                binding.ivPause.setClick(ItemClickHandler(this, holder, fragment, 1))
                binding.ivEdit.setClick(VideoItemActions(binding, fragment, this, holder, 0))
                holder
            }
            else -> {
                MultiTypeViewHolder(
                    VideoInfoAdapterHolder(cornerRadius),
                    ItemBlankBinding.inflate(
                        LayoutInflater.from(fragment.context),
                        parent,
                        false
                    ),
                )
            }
        }
    }

    /** Shows the rows of [list] (the view model's rows; null entries are left out). */
    fun submitList(list: ArrayList<VideoInfo?>) = submitList(list.filterNotNull())
}
