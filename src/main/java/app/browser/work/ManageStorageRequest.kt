/*
 * A dialog fragment whose two clickable areas share one listener. That listener marks the dialog
 * as going on, dismisses it and runs the granted action. onDismiss then clears the shared shown
 * flag in AppUtils and runs the denied action only when that mark was not set.
 */
package app.browser.work

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.databinding.DialogReqStoragePermissionBinding

/**
 * Explains the all-files storage permission before the system screen is opened
 * (AppUtils.requestStoragePermission, API 30+). Going on runs [grantedAction], which opens the
 * request; closing it otherwise runs [deniedAction].
 */
class ManageStorageRequest : DialogFragment() {

    var grantedAction: (() -> Any?)? = null
    var deniedAction: (() -> Unit)? = null

    private var binding: DialogReqStoragePermissionBinding? = null
    /**
     * Set before dismissing so that onDismiss, which runs for every way the dialog closes, can
     * tell going on from backing out.
     */
    private var goingOn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogReqStoragePermissionBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val goOn = View.OnClickListener {
            goingOn = true
            dismissAllowingStateLoss()
            grantedAction?.invoke()
        }
        b.storageView.setOnClickListener(goOn)
        b.contentLayout.setOnClickListener(goOn)
    }

    fun show(fragmentManager: FragmentManager) {
        // Skips a second show of the same instance, and a show after the manager saved its state,
        // where committing the transaction would throw.
        if (isAdded || fragmentManager.isStateSaved) return
        AppUtils.storageDialogShown = true
        show(fragmentManager, "ManageStorageRequest")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AppUtils.storageDialogShown = false
        if (!goingOn) deniedAction?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
