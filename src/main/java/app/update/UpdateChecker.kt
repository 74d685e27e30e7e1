package app.update

/** The update check (app.upgrade.UpdateManager), imported from this package. */
typealias UpdateChecker = app.upgrade.UpdateManager
