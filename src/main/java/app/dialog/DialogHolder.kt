package app.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog kept back to be shown later (AppUtils.pendingDialog), when no other dialog is up.
 */
class DialogHolder(
    val dialog: DialogFragment,
    val tag: String?
) {
    fun show(fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved && !dialog.isAdded) {
            dialog.show(fragmentManager, tag)
        }
    }
}
