package viewext

import android.view.View

/** Sets [action] as this view's click handler (through views.ViewUtils: one click at a time). */
fun View.setClickListener(action: (View) -> Any?) = views.ViewUtils.setClickListener(this, action)
