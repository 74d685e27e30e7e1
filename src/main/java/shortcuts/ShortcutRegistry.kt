package shortcuts

/** The same registry, imported from this package by its callers. */
typealias ShortcutRegistry = app.shortcut.ShortcutRegistry
