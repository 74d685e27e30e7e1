package app.dialog

import android.view.View
import views.ViewUtils

/** Sets [handler] as the view's (debounced) click action; the detect sheet's rows use it. */
fun View.setClick(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)
