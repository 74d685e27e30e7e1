/*
 * Binds one resolution choice row and sends its clicks to ActionFunction with type 3, together
 * with the adapter and the dialog. Binding shows the entry's resolution as "NNNP", or a name taken
 * from its URL's file name when the resolution is 0. It shows the formatted size only when the
 * size is non-zero. Every view in the row takes its selected state from whether the entry equals
 * the adapter's selectedItem. An entry with a null URL shows empty text but still gets its
 * selected state.
 */
package app.dialog

import android.annotation.SuppressLint
import android.view.View
import app.util2.AppUtils
import app.util2.DeepLinkParser
import app.ui.handlers.ActionFunction
import views.setOnClick
import com.web.devbroodyy.max.browser.databinding.ItemVideoResolutionBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo

class ResolutionViewHolder(
    private val adapter: ResolutionAdapter,
    binding: ItemVideoResolutionBinding
) : BindingViewHolder<ItemVideoResolutionBinding>(binding) {

    init {
        itemView.setOnClick(ActionFunction(
            this@ResolutionViewHolder,
            adapter,
            adapter.dialog,
            3
        ))
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: Any) {
        val videoInfo = item as VideoInfo
        val url = videoInfo.url

        // Holders are reused for other rows, so text and visibility are cleared before each bind.
        binding.sizeText.text = ""
        binding.resolutionText.text = ""
        binding.resolutionText.visibility = View.GONE
        if (url != null) {
            if (videoInfo.resolution == 0) {
                if (url.isNotEmpty()) {
                    val fullName = DeepLinkParser.fileNameOf(url)
                    if (fullName.isNotEmpty()) {
                        // The name ends at the first dot, so "clip.final.mp4" shows as "clip" and
                        // a name with no dot is shown whole.
                        val pos = fullName.indexOf(".")
                        if (pos == -1) {
                            binding.sizeText.text = fullName
                        } else {
                            val name = fullName.substring(0, pos)
                            binding.sizeText.text = name
                        }
                    }
                }
            } else {
                // E.g. a resolution of 720 is shown as "720P".
                binding.sizeText.text = videoInfo.resolution.toString() + "P"
            }

            // A size of 0 keeps resolutionText hidden; any other size is formatted by
            // AppUtils.formatFileSize.
            if (videoInfo.size == 0L) {
                binding.resolutionText.visibility = View.GONE
            } else {
                binding.resolutionText.visibility = View.VISIBLE
                binding.resolutionText.text = AppUtils.formatFileSize(videoInfo.size)
            }
        }

        binding.badge.visibility = View.GONE
        val selected = videoInfo == adapter.selectedItem
        binding.container.isSelected = selected
        binding.resolutionText.isSelected = selected
        binding.sizeText.isSelected = selected
        binding.badge.isSelected = selected
    }
}
