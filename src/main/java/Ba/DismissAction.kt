package Ba

/** The dismissal callback under the name some files import. */
typealias DismissAction = app.startup2.DismissAction
