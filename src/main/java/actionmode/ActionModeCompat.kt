package actionmode

/** AppCompat's action mode, imported from this package by AdEventRelay. */
typealias ActionModeCompat = androidx.appcompat.view.ActionMode
