package app.download

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.web.devbroodyy.max.browser.R

/**
 * Asked once before the detected-videos sheet downloads from a site on the sniffer's skip list:
 * confirm runs [onConfirm], cancel closes.
 */
class DetectConfirmDialog : DialogFragment() {

    var onConfirm: () -> Any? = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.detect_skip_domain_tip)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.download) { _, _ -> onConfirm() }
            .create()
}
