package focusui

/** The same callbacks, imported from this package by their callers. */
typealias FocusCallback = app.focus.FocusCallback
