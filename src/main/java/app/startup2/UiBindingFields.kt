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
