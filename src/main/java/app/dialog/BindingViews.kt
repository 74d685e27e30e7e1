package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.DialogDetectVideoBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding

// The views of the detect dialog's layouts under the names its code uses.

/** The "Download (n)" button of the detected-videos sheet. */
val DialogDetectVideoBinding.tvVipDownload: TextView
    get() = countText

/** The "select all" / "cancel" text of the detected-videos sheet. */
val DialogDetectVideoBinding.tvJumpDownload: TextView
    get() = titleText

/** A row's name. */
val ItemVideoListBinding.fileName: TextView
    get() = channelName

/** A row's resolution tag; a tap opens or closes its resolution grid. */
val ItemVideoListBinding.tvResolution: View
    get() = thumbnailContainer

/** A row's pause/resume icon. */
val ItemVideoListBinding.ivPause: ImageView
    get() = playIcon

/** A row's rename icon. */
val ItemVideoListBinding.ivEdit: View
    get() = cover

/** A history row's action icon. */
val ItemDramaHistoryBinding.imageView: ImageView
    get() = imageSelect
