package app.view

import android.view.View
import app.ui.base.DebouncedClickListener

/** Sets a click action that ignores repeated taps within 500 ms (DebouncedClickListener). */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action))
}

/** The same as [onClick], under the name the short-video screens use. */
fun View.setClickListener(action: (View) -> Unit) = onClick(action)
