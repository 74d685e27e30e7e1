package report

/** The same logger as app.report.ErrorLogger, imported from this package. */
typealias ErrorLogger = app.report.ErrorLogger
