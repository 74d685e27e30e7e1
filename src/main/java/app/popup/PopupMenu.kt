package app.popup

/** The context menu popup (popup.PopupMenu), imported from this package. */
typealias PopupMenu = popup.PopupMenu
