package app.download

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.DialogDownloadTipBinding
import com.web.devbroodyy.max.browser.databinding.DialogRenameBinding

// Dialog views under the names this package's code reads. The bindings keep the layouts' names,
// looked up in id order: the rename dialog's btn_cancel and btn_confirm come first.

/** The rename dialog's cancel button. */
val DialogRenameBinding.btnCancel: TextView
    get() = titleText

/** The rename dialog's confirm button. */
val DialogRenameBinding.btnConfirm: TextView
    get() = messageText

/** The download dialog's list of resolution choices. */
val DialogDownloadTipBinding.recyclerView: RecyclerView
    get() = tipList
