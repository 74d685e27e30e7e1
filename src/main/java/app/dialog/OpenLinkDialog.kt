package app.dialog

import android.content.DialogInterface
import android.view.View
import app.startup2.ActionDispatcher
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.databinding.DialogDetectLinkBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import app.ui.base.BaseDialogFragment

/**
 * "A link was found": shows the link's [name] and address ([path]); the action opens it outside
 * the app (ActionDispatcher kind 25). DownloadActionLambda selector 0 sets
 * AppUtils.pendingPermissionFlag before showing it, so no second one stacks; closing clears it.
 */
class OpenLinkDialog : BaseDialogFragment<DialogDetectLinkBinding, SimpleViewModel>() {
    /** The link's address. */
    var path: String? = null

    /** The link's title. */
    var name: String? = null

    /** Same as [path]: the address the action opens. */
    var url: String?
        get() = path
        set(value) { path = value }

    override fun initView() {
        binding.titleText.text = name ?: ""
        binding.urlText.text = path ?: ""
        binding.actionText.setOnClickListener(View.OnClickListener { ActionDispatcher(this, 25).invoke(it) })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AppUtils.pendingPermissionFlag = false
    }
}
