package app.ui.popup

/** The same helper, imported from this package by ActionFunction. */
typealias PopupMenuHelper = popup.PopupMenuHelper
