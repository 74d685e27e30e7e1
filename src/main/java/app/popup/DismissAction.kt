package app.popup

/** The dismissal callback (a () -> Unit) under the name some files import. */
typealias DismissAction = app.startup2.DismissAction
