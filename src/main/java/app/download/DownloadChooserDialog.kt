package app.download

import android.view.View
import android.widget.TextView
import app.startup2.ActionDispatcher
import app.ui.base.BaseDialogFragment
import com.web.devbroodyy.max.browser.databinding.DialogDownloadTipBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The download sheet for a page's videos: the file name (renamable) and, with several [videos],
 * a choice of resolution. The download button (ActionDispatcher kind 26) closes it and hands the
 * chosen name and video to [onDownload]. While [pendingItem] is set the sheet stays open when a
 * dismiss event arrives (ObserverDispatcher kind 8).
 */
open class DownloadChooserDialog : BaseDialogFragment<DialogDownloadTipBinding, SimpleViewModel>() {
    /** The detected videos (VideoInfo) to choose from. */
    var videos: MutableList<Any> = ArrayList()

    /** The address downloaded when there is no video to choose. */
    var defaultUrl: String? = null

    /** The file name shown; the rename job replaces it. */
    var fileName: String? = null

    /** Something still waiting on this sheet; the sheet is kept while it is set. */
    var pendingItem: Any? = null

    /** Runs with the chosen name and video (null without one). */
    var onDownload: ((String, Any?) -> Unit)? = null

    /** The view that shows [fileName]. */
    protected open val nameView: TextView
        get() = binding.titleText

    /** The download button. */
    protected open val downloadButton: View
        get() = binding.text4

    protected open val actionKind: Int = 26

    override fun initView() {
        nameView.text = fileName ?: ""
        downloadButton.setOnClickListener(View.OnClickListener { ActionDispatcher(this, actionKind).invoke(it) })
    }

    /** Shows the new name [name] (after a rename). */
    fun applyName(name: String?) {
        fileName = name
        if (viewBinding != null) nameView.text = name ?: ""
    }

    /** Closes the sheet. */
    fun dismissDialog() = dismissAllowingStateLoss()
}
