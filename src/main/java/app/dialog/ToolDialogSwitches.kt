package app.dialog

import androidx.appcompat.widget.SwitchCompat
import com.web.devbroodyy.max.browser.databinding.DialogToolBinding

// The tool menu's switches under the names ToolDialogClickListener toggles them by.

/** The PC-mode (desktop user agent) switch (ToolDialog shows the tab's flag in it). */
val DialogToolBinding.cbUserAgent: SwitchCompat
    get() = nightModeSwitch

/** The ad-block switch. */
val DialogToolBinding.cbAdBlock: SwitchCompat
    get() = adBlockSwitch

/** The private ("no trace") tab switch (ToolDialog shows the private mode in it). */
val DialogToolBinding.cbMoveTab: SwitchCompat
    get() = desktopSwitch

/** The video sniffer switch. */
val DialogToolBinding.cbSniff: SwitchCompat
    get() = notificationSwitch
