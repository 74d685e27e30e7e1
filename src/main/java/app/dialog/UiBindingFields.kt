package app.dialog

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.FragmentWebBinding
import com.web.devbroodyy.max.browser.databinding.DialogToolBinding

/** The icon of the tool menu's add/delete bookmark row (ToolDialog sets it as closeIcon). */
val DialogToolBinding.ivBookmark: AppCompatImageView
    get() = closeIcon

/**
 * The label of the add/delete bookmark row. The binding's fields follow view binding's alphabetical
 * order; its TextView between the switches and the divider sorts where tvBookmark does.
 */
val DialogToolBinding.tvBookmark: TextView
    get() = versionText

/** The web tab's sniff (download videos) button. */
val FragmentWebBinding.btnSniff: FrameLayout
    get() = videoContainer
