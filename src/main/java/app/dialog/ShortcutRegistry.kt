package app.dialog

/** The home shortcut registry, as the tool menu (same package) names it. */
typealias ShortcutRegistry = app.shortcut.ShortcutRegistry
