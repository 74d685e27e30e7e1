package app.handlers

/** The same class, imported from this package by DownloadEventHandler. */
typealias AdClickHandler = app.click.AdClickHandler
