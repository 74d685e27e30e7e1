package app.view

import android.view.View
import views.ViewUtils

/** Sets a click action through the app's shared click helper (repeated taps are ignored). */
fun View.setOnClick(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)
