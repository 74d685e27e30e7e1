package app.util2

import androidx.fragment.app.FragmentManager
import app.clean.VerywellDialog

/**
 * Opens the rating prompt (VerywellDialog) on demand, as the test screen does: [show] always
 * shows it; [showWithCallback] shows it when [force] is set or the prompt's schedule allows
 * (AppUtils.showVerywellPopup) and hands the comment written in it to [callback].
 */
object DialogLauncher {

    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        VerywellDialog().show(fragmentManager)
    }

    @JvmStatic
    fun showWithCallback(force: Boolean, fragmentManager: FragmentManager, callback: (Any) -> Unit) {
        if (force) {
            VerywellDialog().apply { this.callback = { comment -> callback(comment) } }.show(fragmentManager)
        } else {
            AppUtils.showVerywellPopup(true, fragmentManager) { comment -> callback(comment) }
        }
    }
}
