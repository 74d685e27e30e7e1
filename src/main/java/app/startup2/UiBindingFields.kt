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
    get() = progressBar

val com.web.devbroodyy.max.browser.databinding.ActivityStartBinding.tvProgress: TextView
    get() = subtitleView
