package app.dialog

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.FragmentWebBinding
import com.web.devbroodyy.max.browser.databinding.DialogToolBinding

/** The icon of the tool menu's add/delete bookmark row (ToolDialog sets it as closeIcon). */
val DialogToolBinding.ivBookmark: AppCompatImageView
    get() = closeIcon

/** The web tab's sniff (download videos) button. */
val FragmentWebBinding.btnSniff: FrameLayout
    get() = videoContainer
