package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * A yes/no prompt: the confirm button closes it first and then runs [callback]'s onConfirm
 * (ActionDispatcher kind 23).
 */
open class ConfirmPromptDialog : DialogFragment() {
    var callback: Callback? = null

    /** What the prompt confirms. */
    fun interface Callback {
        fun onConfirm()
    }
}
