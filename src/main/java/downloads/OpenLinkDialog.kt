package downloads

/** The "link found" dialog, imported from this package by ObserverDispatcher. */
typealias OpenLinkDialog = app.dialog.OpenLinkDialog
