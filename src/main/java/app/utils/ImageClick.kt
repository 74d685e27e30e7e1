package app.utils

import android.view.View
import views.ViewUtils

/** Sets a click action on an icon button through the app's shared click helper (repeated taps are ignored). */
fun View.imageClick(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)
