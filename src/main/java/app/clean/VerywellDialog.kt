/*
 * Shows a rating prompt with a close icon and a submit button. Submit passes the typed comment on,
 * then tries the store app and falls back to the web store page. The prompt is counted only when
 * the fragment is first created, not when it is recreated. Every way of closing the dialog resets
 * AppUtils.verywellDialogShown.
 */
package app.clean

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.databinding.DialogScoreBinding
import com.web.devbroodyy.max.browser.ui.mine.ScoreVM

/**
 * The rating prompt (AppUtils.showVerywellPopup). Showing it counts the prompt (ScoreVM), which
 * throttles the next one. Submitting hands the comment written in it to [callback] and opens the
 * app's store page.
 */
class VerywellDialog : DialogFragment() {

    var callback: ((String) -> Unit)? = null

    private var binding: DialogScoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogScoreBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is non-null only when the fragment is recreated, for example after a
        // rotation, so one prompt is counted once rather than once per recreation.
        if (savedInstanceState == null) ScoreVM().recordRatingPrompt()
        val b = binding ?: return
        b.closeIcon.setOnClickListener { dismissAllowingStateLoss() }
        b.submitButton.setOnClickListener {
            // The steps run in order: callback, store page, then dismissal. An empty field gives
            // the callback an empty string.
            callback?.invoke(b.commentInput.text.toString())
            openStorePage()
            dismissAllowingStateLoss()
        }
    }

    private fun openStorePage() {
        val ctx = context ?: return
        val pkg = ctx.packageName
        try {
            // The market: scheme needs a store app. Without one, ActivityNotFoundException leads
            // to the https page, and if neither URL resolves, nothing happens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (_: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // This skips a second show while this instance is added, and any show after state is
        // saved, where committing the fragment transaction would throw.
        if (isAdded || fragmentManager.isStateSaved) return
        show(fragmentManager, "VerywellDialog")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal: the close icon, submit, or back.
        AppUtils.verywellDialogShown = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is destroyed, and dropping the binding keeps the fragment from holding on to
        // it.
        binding = null
    }
}
