package app.dialog

import androidx.appcompat.widget.SwitchCompat
import com.web.devbroodyy.max.browser.databinding.DialogToolBinding

// The tool menu's switches under the names ToolDialogClickListener toggles them by.

/** The PC-mode (desktop user agent) switch. */
val DialogToolBinding.cbUserAgent: SwitchCompat
    get() = desktopSwitch

/** The ad-block switch. */
val DialogToolBinding.cbAdBlock: SwitchCompat
    get() = adBlockSwitch

/** The private ("no trace") tab switch. */
val DialogToolBinding.cbMoveTab: SwitchCompat
    get() = nightModeSwitch

/** The video sniffer switch. */
val DialogToolBinding.cbSniff: SwitchCompat
    get() = notificationSwitch
