package app.log

/** The same logger as app.report.ErrorLogger, imported from this package by the news files. */
typealias ErrorLogger = app.report.ErrorLogger
