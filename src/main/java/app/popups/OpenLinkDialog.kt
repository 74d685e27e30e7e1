package app.popups

/** The "link found" dialog, imported from this package by ActionDispatcher. */
typealias OpenLinkDialog = app.dialog.OpenLinkDialog
