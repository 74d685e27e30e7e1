package menuimpl

/** AppCompat's wrapper that shows a support menu as a platform Menu, imported from this package by AdEventRelay. */
typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS
