package app.handlers

/** The same handler, imported from this package by DownloadEventHandler. */
typealias AdClickHandler = app.click.AdClickHandler
