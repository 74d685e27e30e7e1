package dialogs

import android.content.DialogInterface
import android.content.Intent
import app.ui.base.BaseDialogFragment
import com.web.devbroodyy.max.browser.databinding.DialogDownloadSuccessBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity

/**
 * Shown when a download starts from the web tab: the file's name, and a button that opens the
 * download list. Only one shows at a time ([showing]).
 */
class DownloadListDialog : BaseDialogFragment<DialogDownloadSuccessBinding, SimpleViewModel>() {
    /** The name of the file being downloaded. */
    var fileName: String? = null

    override fun initView() {
        binding.titleText.text = fileName.orEmpty()
        binding.closeButton.setOnClickListener {
            val context = context
            if (context != null) context.startActivity(Intent(context, DownloadListActivity::class.java))
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    companion object {
        /** A download dialog is open (set by the web tab before it builds one). */
        @JvmStatic
        var showing: Boolean = false
    }
}
