package menuimpl

/** AndroidX's support menu, imported from this package by AdEventRelay. */
typealias MenuModel = androidx.core.internal.view.SupportMenu
