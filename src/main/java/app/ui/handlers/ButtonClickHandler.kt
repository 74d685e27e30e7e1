package app.ui.handlers

import android.view.View

/**
 * Takes clicks on a dialog's content area so they do not fall through to the sheet behind it
 * (which would close it). [kind] is the creation site's tag.
 */
class ButtonClickHandler(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {}
}
