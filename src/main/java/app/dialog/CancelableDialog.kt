package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog whose close button cancels it (ActionDispatcher kind 4), so its cancel listener runs
 * as for a back press.
 */
open class CancelableDialog : DialogFragment()
