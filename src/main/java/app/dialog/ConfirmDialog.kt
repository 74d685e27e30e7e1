package app.dialog

import android.content.DialogInterface
import android.view.View
import app.startup2.ActionDispatcher
import app.ui.base.BaseDialogFragment
import app.util2.AppUtils
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogCommonBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The clipboard prompt: "download [text] (from [appName])?". Cancel closes it (ActionDispatcher
 * kind 16); confirm closes it and runs [onConfirmClick].
 */
open class ConfirmDialog : BaseDialogFragment<DialogCommonBinding, SimpleViewModel>() {
    var text: String? = null
    var appName: String? = null
    var onConfirmClick: (() -> Unit)? = null

    /** The clipboard analyzer that MainDownloadController hands to the prompt it shows. */
    var callback: Any? = null

    override fun initView() {
        // The clipboard text offered here is offered once: ClipboardGuideTask skips it from now on.
        MmkvStore.put("${AppUtils.getClipboardText()}", "sisMNAUvlw")
        appName?.let { binding.firstText.text = it }
        binding.secondText.text = text ?: ""
        binding.firstButton.setText(R.string.cancel)
        binding.secondButton.setText(R.string.download)
        binding.firstButton.setOnClickListener(View.OnClickListener { ActionDispatcher(this, 16).invoke(it) })
        binding.secondButton.setOnClickListener(View.OnClickListener {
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
