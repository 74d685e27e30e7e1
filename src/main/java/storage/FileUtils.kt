package storage

/** The file helpers, imported from this package by SwitchVM. */
typealias FileUtils = app.io.FileUtils
