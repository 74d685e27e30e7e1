package app.dialog

import android.content.DialogInterface
import android.view.View
import app.startup2.ActionDispatcher
import app.ui.base.BaseDialogFragment
import app.util2.AppUtils
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.databinding.DialogClipboardBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The clipboard prompt (dialog_clipboard): "download [text] (from [appName])?". Its close icon
 * closes it (ActionDispatcher kind 16); its Download button closes it and runs [onConfirmClick].
 */
open class ConfirmDialog : BaseDialogFragment<DialogClipboardBinding, SimpleViewModel>() {
    var text: String? = null
    var appName: String? = null
    var onConfirmClick: (() -> Unit)? = null

    /** The clipboard analyzer that MainDownloadController hands to the prompt it shows. */
    var callback: Any? = null

    override fun initView() {
        // The clipboard text offered here is offered once: ClipboardGuideTask skips it from now on.
        MmkvStore.put("${AppUtils.getClipboardText()}", "sisMNAUvlw")
        appName?.let { binding.titleText.text = it }
        binding.actionText.text = text ?: ""
        binding.iconView.setOnClickListener(View.OnClickListener { ActionDispatcher(this, 16).invoke(it) })
        binding.contentContainer.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
            onConfirmClick?.invoke()
        })
    }

    /** The clipboard flow raised AppUtils.storageDialogShown for this prompt; it ends here. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AppUtils.storageDialogShown = false
    }
}
