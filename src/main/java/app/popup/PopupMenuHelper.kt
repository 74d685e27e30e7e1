package app.popup

/** The popup placement helper (popup.PopupMenuHelper), imported from this package. */
typealias PopupMenuHelper = popup.PopupMenuHelper
