package app.clean

import androidx.fragment.app.DialogFragment

/**
 * A dialog of the app's tools that runs a hook before it closes ([beforeDismiss]) and one after
 * it closed ([dismissAction]); app.util2.DialogDismissAction calls them.
 */
open class CleanDialog : DialogFragment() {
    var beforeDismiss: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null
}
