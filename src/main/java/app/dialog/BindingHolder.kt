package app.dialog

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow
import app.startup2.DismissAction

/**
 * A popup menu of the browser page built from [binding]: its content view ([popupView]), the
 * ad-block [Binding.toggle] and a "report ads site" entry (ActionDispatcher kind 12). Closing it
 * runs [dismissAction] and detaches the view (PopupDismissListener).
 */
open class BindingHolder(
    @JvmField val context: Context,
    @JvmField val binding: Binding,
) {
    @JvmField
    var dismissAction: DismissAction? = null

    @JvmField
    var popupView: View? = binding.root

    @JvmField
    var popup: PopupWindow? = null

    /** Closes the popup; its dismiss listener does the rest. */
    open fun dismiss() {
        popup?.dismiss()
    }

    /** The popup's views. */
    class Binding(val root: View, val toggle: CompoundButton)
}
