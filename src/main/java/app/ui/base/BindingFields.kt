package app.ui.base

import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.DialogWaitDramaBinding

/** The retry text of the drama wait dialog (the layout's second text). */
val DialogWaitDramaBinding.tvRetry: TextView
    get() = textView2
