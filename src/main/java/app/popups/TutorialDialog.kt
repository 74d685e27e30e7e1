package app.popups

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.startup2.ActionDispatcher
import com.web.devbroodyy.max.browser.R

/**
 * Offers the download tutorial: "Show me" opens the demo page in the browser tab (ActionDispatcher
 * kind 27, which also closes this dialog); cancelling just closes it.
 */
class TutorialDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.tutorial_title)
            .setMessage(R.string.tutorial_message)
            .setPositiveButton(R.string.tutorial_start, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setOnClickListener { ActionDispatcher(this, 27).invoke(it) }
    }
}
