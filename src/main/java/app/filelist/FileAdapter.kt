package app.filelist

/** The file list's adapter (app.files.FileListAdapter), imported from this package by MultiActionLambda. */
typealias FileAdapter = app.files.FileListAdapter
