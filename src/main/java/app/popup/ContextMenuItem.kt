package app.popup

/** The popup menu row under the name some files import. */
typealias ContextMenuItem = menu.ContextMenuItem
