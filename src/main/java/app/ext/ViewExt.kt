package app.ext

import android.view.View
import views.ViewUtils

/** Sets [handler] as the view's click action, ignoring quick repeat taps (views.setOnSingleClickListener). */
fun View.setOnSingleClickListener(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)
