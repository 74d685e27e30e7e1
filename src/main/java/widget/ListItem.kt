package widget

/** The deeplink cards' touch listener, imported from this package by DeeplinkDialog. */
typealias ListItem = app.clean.DplkTouchListener
