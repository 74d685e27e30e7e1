package app.files

/** The same enum, imported from this package by MultiActionLambda. */
typealias FileCategory = app.file.FileCategory
