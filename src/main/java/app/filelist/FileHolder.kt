package app.filelist

/** A row of the file list (app.files.FileItemViewHolder), imported from this package by MultiActionLambda. */
typealias FileHolder = app.files.FileItemViewHolder
