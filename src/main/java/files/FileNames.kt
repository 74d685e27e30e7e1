package files

/** The file-name helpers, imported from this package by VideoItemActions. */
typealias FileNames = app.files.FileNames
