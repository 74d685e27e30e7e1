package app.startup2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.DialogDownloadTipBinding
import com.web.devbroodyy.max.browser.databinding.DialogWaitDramaBinding

/** The retry text of the drama wait dialog (the layout's second text), as ActionDispatcher reads it. */
val DialogWaitDramaBinding.tvRetry: TextView
    get() = textView2

/** The download dialog's list of resolution choices. */
val DialogDownloadTipBinding.recyclerView: RecyclerView
    get() = tipList

// The splash views under the names the fade-in and progress code read: logo, title and subtitle
// fade in one after another, then the progress bar; the subtitle line shows the percentage.

val com.web.devbroodyy.max.browser.databinding.ActivityStartBinding.fadeInFirst: android.view.View
    get() = logoView

val com.web.devbroodyy.max.browser.databinding.ActivityStartBinding.fadeInSecond: android.view.View
    get() = titleView

val com.web.devbroodyy.max.browser.databinding.ActivityStartBinding.fadeInThird: android.view.View
    get() = subtitleView

val com.web.devbroodyy.max.browser.databinding.ActivityStartBinding.fadeInLast: android.view.View
    get() = progressbar

val com.web.devbroodyy.max.browser.databinding.ActivityStartBinding.tvProgress: TextView
    get() = subtitleView

/** The download dialog's file name (the name given to the saved file). */
val DialogDownloadTipBinding.etName: TextView
    get() = titleText

/** The YouTube short's whole binding (the player page with its mask and controls). */
val app.shortvideo.YtVideoViewHolder.binding: androidx.viewbinding.ViewBinding
    get() = viewBinding

/** The file the photo viewer was opened with (its "data" extra). */
val com.web.devbroodyy.max.browser.file.PhotoOpenActivity.data: app.file.model.MsBaseInfo
    get() = photoData ?: app.file.model.MsBaseInfo().also { photoData = it }

/** The home view's shortcut tap handler (item, position, long press). */
val com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView.onShortcutClick: ((Any?, Any?, Boolean) -> Unit)?
    get() = selectionCallback

/** The home view's open shortcut popup (null when none), passed on with the shortcut callback. */
val com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView.currentItem: Any?
    get() = popup

/** The bookmark list's row click listener (BaseQuickAdapter's item click listener). */
var app.bookmark.ui.BookmarkAdapter.onItemClick: com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<app.bookmark.ui.BookmarkListItem>?
    get() = getOnItemClickListener()
    set(value) {
        setOnItemClickListener(value)
    }
