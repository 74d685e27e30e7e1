/*
 * Confirm taps go through ActionDispatcher kind 13, which uses the callback property below. The
 * message link is a ClickableLinkSpan of kind 0 that holds this dialog as its target, so tapping
 * it opens WebActivity from this dialog's activity.
 */
package app.dialog

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import app.ext.setOnSingleClickListener
import app.startup2.ActionDispatcher
import app.ui.base.BaseDialogFragment
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogReportAdsSiteBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * Dialog whose message carries a tappable privacy-policy link, built by initView.
 */
class ReportAdsSiteDialog : BaseDialogFragment<DialogReportAdsSiteBinding, SimpleViewModel>() {

    /**
     * This is the backing value for callback, so either name reads and writes the same reference.
     */
    var selectedItem: DismissCallback? = null

    /** Same as [selectedItem]: ActionDispatcher sets and runs it under this name. */
    var callback: DismissCallback?
        get() = selectedItem
        set(value) { selectedItem = value }

    override fun initView() {
        val display  = getString(R.string.pp_of_browser)
        val spannable = SpannableString(display)
        val target = getString(R.string.app_pp)
        // The span covers the first occurrence of app_pp inside pp_of_browser, from start up to
        // start plus the length, end excluded. For example, a target at index 9 with length 14
        // makes characters 9 to 22 the link. If the text lacks the target, indexOf returns -1 and
        // the message shows with no link.
        val start   = display.indexOf(target)
        if (start != -1) {
            val span = ClickableLinkSpan(this@ReportAdsSiteDialog, 0)
            spannable.setSpan(
                span,
                start,
                start + target.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpan.
        binding!!.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.messageText.text = spannable
    }


    override fun initData() {
        // The opener's callback runs (ActionDispatcher kind 13), then the dialog closes.
        binding!!.btnConfirm.setOnSingleClickListener {
            ActionDispatcher(this, 13).invoke(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
