package app.download

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browser.work.MultiTypeListAdapter
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemVideoResolutionBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo

/** The resolutions of a detected video in the download dialog, one of them [selected] (row type 4). */
class ResolutionSingleAdapter : MultiTypeListAdapter<VideoInfo>() {

    var selected: VideoInfo? = null

    /** The same selection, as the row click writes it. */
    var selectedVideo: VideoInfo?
        get() = selected
        set(value) {
            selected = value
        }

    override fun create(inflater: LayoutInflater, parent: ViewGroup) =
        MultiTypeViewHolder(this, ItemVideoResolutionBinding.inflate(inflater, parent, false))
}
