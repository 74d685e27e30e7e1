package playerui

import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow

/**
 * The player's settings popup: a list of labelled rows shown in [settingsPopup] above [anchor].
 * Rows 0 and 1 ([firstItem], [secondItem]) open sub-menus.
 */
open class SettingsSheet(val resources: Resources, val anchor: View?) {
    /** The player that the sheet changes, or null before one is attached. */
    var host: Any? = null

    val adapter = LabelAdapter()

    val settingsPopup = PopupWindow()

    var firstItem: Any? = null
    var secondItem: Any? = null

    /** Shows [menu] in the popup, anchored at [anchor]. */
    open fun showMenu(menu: Any?, anchor: View?) {
        val view = menu as? View ?: return
        settingsPopup.contentView = view
        if (anchor != null) settingsPopup.showAsDropDown(anchor)
    }

    /** The row labels of the sheet; slot 1 holds the audio-track label. */
    class LabelAdapter {
        val labels: Array<String?> = arrayOfNulls(2)
    }
}
