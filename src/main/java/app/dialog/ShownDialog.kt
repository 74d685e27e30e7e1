package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * The one app dialog shown right now (a clipboard prompt or the mine dialog), so that a new one
 * can first close it.
 */
object ShownDialog {
    @JvmStatic
    var current: DialogFragment? = null
}
