package util

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Runs a step that follows an interstitial: when an ad is ready ([adReady] true, the result of the
 * caller's dry-run show), a short "loading ad" dialog is shown first and the step runs when it
 * closes; otherwise the step runs at once.
 */
object AdDialogHelper {
    /** The brief loading dialog before an interstitial. */
    class AdLoadingDialog : DialogFragment() {
        var onClosed: (() -> Any?)? = null
        private val handler = Handler(Looper.getMainLooper())

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireContext())
            dialog.setContentView(ProgressBar(requireContext()))
            dialog.setCancelable(false)
            return dialog
        }

        override fun onStart() {
            super.onStart()
            handler.postDelayed({ if (isAdded) dismissAllowingStateLoss() }, LOADING_MS)
        }

        override fun onDestroy() {
            super.onDestroy()
            handler.removeCallbacksAndMessages(null)
            onClosed?.invoke()
            onClosed = null
        }
    }

    private const val LOADING_MS = 800L

    @JvmStatic
    fun show(fragmentManager: FragmentManager, adReady: Any?, action: () -> Any?) {
        if (adReady != true || fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            action()
            return
        }
        val dialog = AdLoadingDialog()
        dialog.onClosed = action
        dialog.show(fragmentManager, "AdLoadingDialog")
    }
}
