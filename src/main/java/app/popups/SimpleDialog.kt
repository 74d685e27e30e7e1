package app.popups

/** The plain dialog (util.SimpleDialog), imported from this package. */
typealias SimpleDialog = util.SimpleDialog
