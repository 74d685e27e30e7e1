package app.startup2

import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.DialogWaitDramaBinding

/** The retry text of the drama wait dialog (the layout's second text), as ActionDispatcher reads it. */
val DialogWaitDramaBinding.tvRetry: TextView
    get() = textView2
